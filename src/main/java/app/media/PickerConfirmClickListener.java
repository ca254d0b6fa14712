/*
 * Confirms the pick: passes the shared selection to the static MediaPicker callback when one is
 * registered, then closes the activity.
 */
package app.media;

import android.view.View;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.ui.MediaPickerActivity;
import picker.MediaPicker;
import selection.MediaSelection;

import java.util.List;

public class PickerConfirmClickListener implements View.OnClickListener {

    public final MediaPickerActivity activity;

    public PickerConfirmClickListener(MediaPickerActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        MediaPicker.ResultCallback callback = MediaPicker.callback;

        // Without a registered callback the activity still finishes and the selection is handed to
        // no one.
        if (callback != null) {
            List<MediaLocalInfo> localInfoItems = MediaSelection.getInstance().getSelected();
            callback.onMediaPicked(localInfoItems);
        }

        activity.finish();
    }
}
