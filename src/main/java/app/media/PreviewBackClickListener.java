/*
 * Closes the gallery preview on click without setting a result.
 */
package app.media;

import android.view.View;

import com.media.picker.ui.PreviewGalleryActivity;

public class PreviewBackClickListener implements View.OnClickListener {

    public final PreviewGalleryActivity activity;

    public PreviewBackClickListener(PreviewGalleryActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
