/*
 * On message 1, creates MediaPickerActivity's folder popup from the local fragment's folder list.
 * If the popup already exists, it instead points the popup and its adapter at that list and
 * redraws it.
 */
package com.media.picker.ui;

import android.os.Message;

import com.media.picker.bean.PickerFolder;

import app.media.grid.FolderAdapter;
import app.media.FolderPopup;

import java.util.List;

public class MediaPickerHandler implements MediaPickerFragment.MessageHandler {
    public final MediaPickerActivity activity;

    public MediaPickerHandler(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Does nothing once the activity is finishing or destroyed, so no popup is built for a
        // window that is closing.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && message.what == 1) {
            FolderPopup popup = this.activity.folderPopup;
            if (popup == null) {
                this.activity.folderPopup = new FolderPopup(this.activity, MediaPickerActivity.localFragment.pickerData.folders);
            } else {
                // The folders are read through the static localFragment field on
                // MediaPickerActivity, and a null list leaves the popup unchanged.
                List<PickerFolder> folders = MediaPickerActivity.localFragment.pickerData.folders;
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
