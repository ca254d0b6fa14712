/*
 * Reacts to a tap on a local media cell. It records the tapped position on the fragment. In
 * single-select mode without preview it returns the current selection at once. Otherwise it opens
 * PreviewImageActivity with the config and the tapped item, under request code 4096.
 */
package app.media;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.ui.MediaPickerFragment;
import com.media.picker.ui.PreviewImageActivity;

import java.util.List;

import listener.ItemClickListener;
import picker.MediaPicker;
import selection.MediaSelection;

public class LocalItemClickListener implements ItemClickListener {
    public final MediaPickerFragment pickerFragment;

    public LocalItemClickListener(MediaPickerFragment pickerFragment) {
        this.pickerFragment = pickerFragment;
    }

    @Override
    public void onItemClick(Object data, int position, boolean selected) {
        // The adapter must pass a MediaLocalInfo as data; any other type throws ClassCastException
        // here.
        MediaLocalInfo localInfo = (MediaLocalInfo)data;
        // Stored in both branches, so the fragment always knows the last tapped cell.
        pickerFragment.selectedIndex = position;
        if (pickerFragment.config.isSingleSelect && !pickerFragment.config.isNeedPreview) {
            MediaPicker.ResultCallback callback = MediaPicker.callback;
            if (callback != null) {
                // The shared MediaSelection list is delivered, not only the tapped localInfo.
                List<MediaLocalInfo> resultList = MediaSelection.getInstance().getSelected();
                callback.onMediaPicked(resultList);
            }
            if (pickerFragment.config.finishPage) {
                pickerFragment.getActivity().finish();
            }
        } else {
            Bundle option = new Bundle();
            option.putParcelable("config", pickerFragment.config);
            option.putParcelable("media_local", localInfo);

            FragmentActivity activity = pickerFragment.getActivity();
            //跳转到 PreviewImageActivity
            Intent intent = new Intent(activity, PreviewImageActivity.class);
            intent.putExtras(option);
            // The request is started from the activity, so the result arrives in the activity's
            // onActivityResult, not the fragment's.
            ActivityCompat.startActivityForResult(activity, intent, 4096, null);
        }
    }
}
