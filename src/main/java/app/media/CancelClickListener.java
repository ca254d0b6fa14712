/*
 * Handles the cancel button of the local picker. It reports an empty list to the static
 * MediaPicker callback, if one is set, and then always finishes the activity.
 */
package app.media;

import android.view.View;

import com.media.picker.ui.MediaPickerLocalActivity;

import java.util.ArrayList;

import picker.MediaPicker;

public class CancelClickListener implements View.OnClickListener {
    public final MediaPickerLocalActivity activity;

    public CancelClickListener(MediaPickerLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPicker.ResultCallback callback = MediaPicker.callback;
        if (callback != null) {
            callback.onMediaPicked(new ArrayList<>());
        }
        activity.finish();
    }
}
