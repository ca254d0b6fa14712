/*
 * Runs when a folder in the local picker's folder list is tapped. It filters the local fragment's
 * picker data to that folder, redraws the fragment's grid, closes the folder popup and shows the
 * folder's name in the header.
 */
package app.media;

import android.widget.PopupWindow;

import com.media.picker.bean.PickerFolder;
import com.media.picker.ui.MediaPickerFragment;
import com.media.picker.ui.MediaPickerLocalActivity;

import app.media.grid.FolderAdapter;

public class LocalFolderSelectListener implements FolderAdapter.OnFolderClickListener  {
    public final MediaPickerLocalActivity activity;

    public LocalFolderSelectListener(MediaPickerLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderClick(PickerFolder folder, int position) {
        MediaPickerFragment fragment = activity.localFragment;
        fragment.pickerData.filterByFolder(folder);
        fragment.mediaAdapter.notifyDataSetChanged();
        PopupWindow popupWindow = activity.folderPopup;
        // The popup field may be null; the dismiss is then skipped, but the filter and the header
        // text still apply.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        activity.folderNameText.setText(folder.folderName);
    }
}
