/*
 * Handles the confirm button. It delivers the current MediaSelection contents to the static
 * MediaPicker callback, if one is registered, and closes the activity only when the config's
 * finishPage flag is set.
 */
package app.media;

import android.view.View;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.ui.MediaPickerLocalActivity;

import java.util.List;

import picker.MediaPicker;
import selection.MediaSelection;

public class ConfirmSelectionClickListener implements View.OnClickListener {
    public final MediaPickerLocalActivity activity;

    public ConfirmSelectionClickListener(MediaPickerLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPicker.ResultCallback callback = MediaPicker.callback;
        if (callback != null) {
            List<MediaLocalInfo> resultList = MediaSelection.getInstance().getSelected();
            callback.onMediaPicked(resultList);
        }
        // With finishPage false the picker stays open after delivering, so another tap delivers
        // the selection again.
        if (activity.config.finishPage) {
            activity.finish();
        }
    }
}
