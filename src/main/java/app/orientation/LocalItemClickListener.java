package app.orientation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.ui.MediaPickerFragment;
import com.media.picker.ui.PreviewImageActivity;

import java.util.List;

import callback.ResultReceiver;
import listener.ItemClickListener;
import pickerapi.MediaPicker;
import selection.MediaSelection;

/**
 * Handles a tap on a local grid item: return the selection at once or open the preview.
 */
public class LocalItemClickListener implements ItemClickListener {
    public final MediaPickerFragment pickerFragment;

    public LocalItemClickListener(MediaPickerFragment pickerFragment) {
        this.pickerFragment = pickerFragment;
    }

    @Override
    public void onItemClick(Object data, int index, boolean isVideo) {
        MediaLocalInfo localInfo = (MediaLocalInfo)data;
        // Position is recorded before either branch, so it is set even when the activity finishes.
        pickerFragment.selectedIndex = index;
        // Only single-select with preview turned off skips the preview; multi-select always
        // previews the tapped item.
        if (pickerFragment.config.singleSelect && !pickerFragment.config.previewOnSingle) {
            MediaPicker.ResultCallback callback = MediaPicker.resultCallback;
            if (callback != null) {
                List<MediaLocalInfo> resultList = MediaSelection.getInstance().getSelectedList();
                ((ResultReceiver) callback).onResult(resultList);
            }
            // When the config does not ask to finish, the picker stays open after reporting.
            if (pickerFragment.config.finishAfterSelect) {
                pickerFragment.h().finish();
            }
        } else {
            Bundle option = new Bundle();
            option.putParcelable("config", pickerFragment.config);
            // The tapped item goes in as "media_local"; the online path uses "media_online" with
            // the same config key.
            option.putParcelable("media_local", localInfo);

            FragmentActivity activity = pickerFragment.h();
            //跳转到 PreviewImageActivity
            int flag = PreviewImageActivity.INITIAL_FLAG;
            Intent intent = new Intent(activity, PreviewImageActivity.class);
            intent.putExtras(option);
            int compatFlag = androidx.core.app.a_2.b;
            androidx.core.app.a_2.a_3.b(activity, intent, 4096, null);
        }
    }
}
