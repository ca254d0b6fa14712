/*
 * Thumbnail click handler shared by two grids and switched on kind: 0 for a local item in
 * MediaAdapter and 1 for an online item in MediaPickerAdapter. Each kind is set by its own
 * constructor, so the casts in onClick match the stored owner and info types. Each branch may
 * first change the shared MediaSelection and then passes the item, its position and its current
 * selected state to the adapter's item listener if one is set, so the listener sees the state
 * after the tap.
 */
package app.media.grid;

import android.view.View;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;

import listener.ItemClickListener;
import selection.MediaSelection;

public final class MediaItemClickListener implements View.OnClickListener {
    public final Object info;
    public final int position;
    public final Object owner;
    /**
     * Final and assigned only by the two constructors, so it is always 0 or 1; any value other
     * than 0 takes the online branch.
     */
    public final int kind;

    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) owner;
                MediaLocalInfo mediaInfo = (MediaLocalInfo) info;
                int adapterPos = position;
                MediaAdapter adapter = holder.adapter;
                // In single mode, the tap toggles the selection before the listener reads the
                // selection state.
                if (adapter.config.isSingleSelect) {
                    MediaAdapter.toggleSelection(adapter, mediaInfo, adapterPos);
                }

                ItemClickListener<MediaLocalInfo> itemClickListener = holder.adapter.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mediaInfo, adapterPos, MediaSelection.getInstance().isSelected(mediaInfo));
                }

                break;
            }
            default: {
                MediaPickerAdapter.MediaItemViewHolder holder = (MediaPickerAdapter.MediaItemViewHolder) owner;
                MediaOnlineInfo mediaInfo = (MediaOnlineInfo) info;
                int adapterPos = position;
                MediaPickerAdapter adapter = holder.adapter;
                // In multi-select mode only items still in the Cloud state change selection and
                // show the downloading indicator; a tap on any other item goes straight to the
                // listener without changing the selection.
                if (!adapter.config.isSingleSelect) {
                    if (mediaInfo.state == MediaOnlineInfo.DownloadState.Cloud) {
                        MediaPickerAdapter.handleCheckChange(adapter, mediaInfo, adapterPos, holder.checkBox);
                        holder.showDownloading();
                    }
                } else {
                    // Single mode toggles the selection whatever the download state is.
                    MediaPickerAdapter.toggleSelection(adapter, mediaInfo, adapterPos);
                }

                // This is the picker adapter's listener field, which the local branch reads as
                // itemClickListener instead.
                ItemClickListener itemClickListener = holder.adapter.listener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mediaInfo, adapterPos, MediaSelection.getInstance().isSelected(mediaInfo));
                }

                break;
            }
        }
    }

    public MediaItemClickListener(MediaAdapter.MediaViewHolder holder, MediaLocalInfo mediaInfo, int position) {
        kind = 0;
        this.owner = holder;
        this.info = mediaInfo;
        this.position = position;
    }

    public MediaItemClickListener(MediaPickerAdapter.MediaItemViewHolder holder, MediaOnlineInfo mediaInfo, int position) {
        kind = 1;
        this.owner = holder;
        this.info = mediaInfo;
        this.position = position;
    }
}
