/*
 * Handles a folder pick from the folder popup: it filters the local picker fragment's data to that
 * folder, refreshes its grid, closes the popup if one exists and shows the folder name in the
 * activity's title text. The fragment is read from the static localFragment, which must be set
 * before any folder is clicked.
 */
package app.media;

import app.media.grid.FolderAdapter;
import com.media.picker.bean.PickerFolder;
import com.media.picker.ui.MediaPickerActivity;
import com.media.picker.ui.MediaPickerFragment;

public class FolderSelectListener implements FolderAdapter.OnFolderClickListener {
    public final MediaPickerActivity activity;

    public FolderSelectListener(MediaPickerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFolderClick(PickerFolder folder, int pos) {

        MediaPickerFragment fragment = MediaPickerActivity.localFragment;
        fragment.pickerData.filterByFolder(folder);
        // The grid rebinds only after the data is filtered, so it shows the chosen folder's items.
        fragment.mediaAdapter.notifyDataSetChanged();

        if (activity.folderPopup != null) {
            activity.folderPopup.dismiss();
        }

        activity.folderNameText.setText(folder.folderName);
    }
}
