/*
 * Takes the loaded local media list and copies it into the fragment's FolderFilter. It groups the
 * items into folders by bucket name and puts one extra folder holding every item at the front. It
 * then filters by that first folder, gives the filtered items to the grid adapter, and sends
 * message 1 to the fragment's message handler so the folder popup can refresh. An empty list
 * leaves all of this state untouched.
 */
package com.media.picker.ui;

import android.os.Message;
import android.text.TextUtils;

import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.PickerFolder;

import app.media.grid.MediaAdapter;
import listener.MediaLoadListener;
import mediastore.FolderComparator;
import app.media.FolderFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalMediaLoadCallback implements MediaLoadListener {
    public final MediaPickerFragment fragment;

    public LocalMediaLoadCallback(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaLoaded(ArrayList<MediaLocalInfo> list) {
        // An empty result returns at once, so the earlier items and folders stay as they were.
        if (!list.isEmpty()) {
            FolderFilter pickerData = this.fragment.pickerData;
            pickerData.allItems.clear();
            pickerData.allItems.addAll(list);
            pickerData.folders.clear();
            // group the loaded items into one folder per bucket
            for (MediaLocalInfo info : pickerData.allItems) {
                boolean found = false;
                for (PickerFolder folder : pickerData.folders) {
                    // Grouping matches on bucket name only, scanning the folder list for each
                    // item. A new folder takes the path and content URI of the first item seen in
                    // its bucket as its cover. Example: items in buckets A, B, A give folder A
                    // with count 2 and folder B with count 1.
                    if (TextUtils.equals(folder.folderName, info.bucketName)) {
                        folder.itemCount++;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    PickerFolder folder = new PickerFolder();
                    folder.folderPath = info.path;
                    folder.coverUri = info.contentUri;
                    folder.folderName = info.bucketName;
                    folder.itemCount = 1;
                    folder.type = 1;
                    pickerData.folders.add(folder);
                }
            }
            // Sorting happens before the all-items folder is inserted, so that folder always stays
            // at index 0.
            Collections.sort(pickerData.folders, FolderComparator.INSTANCE);
            if (pickerData.allItems.size() > 0) {
                PickerFolder allFolder = new PickerFolder();
                allFolder.folderPath = pickerData.allItems.get(0).path;
                allFolder.coverUri = pickerData.allItems.get(0).contentUri;
                allFolder.folderName = pickerData.activity.getResources().getString(R.string.folder_all);
                allFolder.itemCount = pickerData.allItems.size();
                // Type 2 marks the all-items folder and type 1 the per-bucket ones. Its count is
                // the size of the full list and its cover is the first loaded item.
                allFolder.type = 2;
                pickerData.folders.add(0, allFolder);
            }
            List<PickerFolder> folders = this.fragment.pickerData.folders;
            if (folders != null && !folders.isEmpty()) {
                // Index 0 is the all-items folder inserted above.
                this.fragment.pickerData.filterByFolder(this.fragment.pickerData.folders.get(0));
                MediaAdapter adapter = this.fragment.mediaAdapter;
                List<MediaLocalInfo> items = this.fragment.pickerData.filteredItems;
                if (items != null) {
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
                // The handler is called directly rather than posted. The picker handlers act only
                // on what == 1.
                if (this.fragment.messageHandler != null) {
                    Message message = new Message();
                    message.what = 1;
                    this.fragment.messageHandler.handleMessage(message);
                }
            }
        }

    }
}
