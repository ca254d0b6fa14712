/*
 * Closes the picker activity on click without calling the result callback, unlike
 * PickerConfirmClickListener.
 */
package app.media;

import android.view.View;

import com.media.picker.ui.MediaPickerActivity;

public class PickerBackClickListener implements View.OnClickListener {

    public final MediaPickerActivity activity;

    public PickerBackClickListener(MediaPickerActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
