/*
 * Finishes the preview with result code 8193 and no data, a different code from the 8192 used by
 * the download paths.
 */
package app.media;

import android.view.View;

import com.media.picker.ui.PreviewImageActivity;

public class PreviewConfirmClickListener implements View.OnClickListener {

    public final PreviewImageActivity activity;

    public PreviewConfirmClickListener(PreviewImageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.setResult(8193);
        activity.finish();
    }
}
