/*
 * Handles taps on an online media item's checkbox. In single-select mode it defers to
 * MediaPickerAdapter.toggleSelection. In multi-select mode it hands the checkbox to
 * handleCheckChange, then shows the downloading indicator for items still in the Cloud state.
 */
package app.media.grid;

import android.view.View;

import com.media.picker.bean.MediaOnlineInfo;

public class OnlineCheckBoxClickListener implements View.OnClickListener {
    public final MediaPickerAdapter.MediaItemViewHolder holder;
    public final MediaOnlineInfo info;
    public final int position;


    public OnlineCheckBoxClickListener(MediaPickerAdapter.MediaItemViewHolder holder, MediaOnlineInfo info, int position) {
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MediaPickerAdapter adapter = holder.adapter;
        if (adapter.config.isSingleSelect) {
            MediaPickerAdapter.toggleSelection(adapter, info, position);
        } else {
            MediaPickerAdapter.handleCheckChange(adapter, info, position, holder.checkBox);
            // Unlike a thumbnail tap, a checkbox tap runs handleCheckChange whatever the download
            // state is; only the downloading indicator depends on Cloud.
            if (info.state == MediaOnlineInfo.DownloadState.Cloud) {
                holder.showDownloading();
            }
        }
    }


}
