package com.lemon.wallpaper.upload;

import android.view.View;

import com.lemon.wallpaper.upload.UploadAdapter;

/**
 * Delete button of an upload cell: removes the cell's path from the strip and tells the adapter's
 * remove listener.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final UploadAdapter.ImageViewHolder holder;
    public final UploadAdapter adapter;
    public final String path;

    public PreviewClickListener(UploadAdapter.ImageViewHolder holder, UploadAdapter adapter, String path) {
        this.holder = holder;
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // The position is looked up when the click happens, because earlier removals shift
        // positions. A path that is already gone is ignored, so a double tap removes the cell only
        // once.
        int position = adapter.mPreviews.indexOf(path);
        if (position < 0) {
            return;
        }
        adapter.mPreviews.remove(position);
        // The removal comes first so the adapter's item count already matches when it is notified.
        adapter.notifyItemRemoved(position);
        if (adapter.removeListener != null) {
            adapter.removeListener.onRemove(path);
        }
    }
}
