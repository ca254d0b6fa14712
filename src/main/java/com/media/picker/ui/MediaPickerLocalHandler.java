/*
 * On message 1, creates MediaPickerLocalActivity's folder popup from its local fragment's folder
 * list. If the popup already exists, it instead points the popup and its adapter at that list and
 * redraws it.
 */
package com.media.picker.ui;

import android.os.Message;

import com.media.picker.bean.PickerFolder;

import app.media.grid.FolderAdapter;
import app.media.FolderPopup;

import java.util.List;

public class MediaPickerLocalHandler implements MediaPickerFragment.MessageHandler {
    public final MediaPickerLocalActivity localActivity;

    public MediaPickerLocalHandler(MediaPickerLocalActivity mediaPickerLocalActivity) {
        this.localActivity = mediaPickerLocalActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Does nothing once the activity is finishing or destroyed, so no popup is built for a
        // window that is closing.
        if (!this.localActivity.isFinishing() && !this.localActivity.isDestroyed() && message.what == 1) {
            FolderPopup popup = this.localActivity.folderPopup;
            if (popup == null) {
                this.localActivity.folderPopup = new FolderPopup(this.localActivity, this.localActivity.localFragment.pickerData.folders);
            } else {
                // Unlike the other handler, this reads localFragment as an instance field of the
                // activity. A null list leaves the popup unchanged.
                List<PickerFolder> folders = this.localActivity.localFragment.pickerData.folders;
                if (folders != null) {
                    popup.folders = folders;
                    FolderAdapter adapter = popup.adapter;
                    adapter.folders = folders;
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }
}
