/*
 * RecyclerView adapter for the local media grid, where each cell shows a thumbnail, a selection
 * checkbox and an overlay that covers items that cannot be picked. Selection state is not stored
 * here: every bind reads it from the shared MediaSelection singleton, so rows must be notified
 * after that selection changes. selectedPosition only remembers the last row picked in
 * single-select mode so that row can be redrawn. Binding attaches a MediaItemClickListener to the
 * thumbnail and a LocalCheckBoxClickListener to the checkbox; both change MediaSelection and call
 * back into toggleSelection or the notify methods.
 */
package app.media.grid;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.common.MediaPickerConfig;

import listener.ItemClickListener;
import selection.MediaSelection;

import java.util.List;

/**
 * Adapter for Media Items with Recycler View
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item Data
     */
    public List<MediaLocalInfo> items;

    /**
     * Context Activity
     */
    public Context context;

    /**
     * Config for this class
     */
    public MediaPickerConfig config;
    /**
     * Listeners for item
     */
    public ItemClickListener<MediaLocalInfo> itemClickListener;

    /**
     * A value of -1 means nothing is selected yet. It is passed to notifyItemChanged on the first toggle.
     */
    public int selectedPosition = -1;

    public MediaAdapter(Context context, List<MediaLocalInfo> items, MediaPickerConfig config) {
        this.context = context;
        // A null list shows as empty until items is set.
        this.items = items;
        this.config = config;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

        MediaLocalInfo info = items.get(position);

        // In single-select mode both the checkbox and the overlay are hidden here, although the
        // isLimit branch below can make the overlay visible again.
        if (mediaViewHolder.adapter.config.isSingleSelect) {
            mediaViewHolder.checkBox.setVisibility(View.GONE);
            mediaViewHolder.itemContainer.setVisibility(View.GONE);
        } else {
            mediaViewHolder.checkBox.setVisibility(View.VISIBLE);
        }

        if (mediaViewHolder.adapter.config.isLimit) {
            mediaViewHolder.infoText.setVisibility(View.GONE);

            // Files outside 100 KB..15 MB or wider/taller than 5000 px are covered
            boolean covered = false;
            // Example: a 50 KB file, a 20 MB file or an image 6000 px wide is covered; a size of 0
            // or less skips the size test, leaving only the dimensions to decide.
            if ((info.size > 0 && (info.size < 100 * 1024 || info.size > 15 * 1024 * 1024)) ||
                    (info.width > 5000 || info.height > 5000))
                covered = true;

            // Items that MediaSelection lists as blocked are covered too. The no-op listener makes
            // the overlay consume taps instead of letting them reach the views beneath.
            covered = MediaSelection.getInstance().blockedItems.contains(info) | covered;
            if (covered) {
                mediaViewHolder.itemContainer.setVisibility(View.VISIBLE);
                mediaViewHolder.itemContainer.setOnClickListener(NoOpClickListener.INSTANCE);
            } else {
                mediaViewHolder.itemContainer.setVisibility(View.GONE);
            }
        } else {
            // Without isLimit, size and dimensions are ignored and only blocked items get the
            // overlay.
            if (info != null && MediaSelection.getInstance().blockedItems.contains(info)) {
                mediaViewHolder.itemContainer.setVisibility(View.VISIBLE);
                mediaViewHolder.itemContainer.setOnClickListener(NoOpClickListener.INSTANCE);
            } else
                mediaViewHolder.itemContainer.setVisibility(View.GONE);
        }

        // Recycled holders keep the previous row's checkbox state, so it is recomputed from
        // MediaSelection on every bind.
        mediaViewHolder.checkBox.setChecked(MediaSelection.getInstance().isSelected(info));

        // Loads from the content Uri on Q and later when one is present, otherwise from the file
        // path; override asks Glide for a bitmap at the thumbnail view's current size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info.contentUri != null) {
            Glide.with(mediaViewHolder.itemView.getContext())
                    .asBitmap()
                    .load(info.contentUri)
                    .override(mediaViewHolder.thumbnail.getWidth(), mediaViewHolder.thumbnail.getHeight())
                    .centerCrop()
                    .into(mediaViewHolder.thumbnail);
        } else {
            Glide.with(mediaViewHolder.itemView.getContext())
                    .asBitmap()
                    .load(info.path)
                    .override(mediaViewHolder.thumbnail.getWidth(), mediaViewHolder.thumbnail.getHeight())
                    .centerCrop()
                    .into(mediaViewHolder.thumbnail);
        }

        // Fresh listeners are created on each bind so they capture this row's info and position
        // rather than those of the holder's previous row.
        mediaViewHolder.thumbnail.setOnClickListener(new MediaItemClickListener(mediaViewHolder, info, position));
        mediaViewHolder.checkBox.setOnClickListener(new LocalCheckBoxClickListener(mediaViewHolder, info, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_media_item, parent, false);
        return new MediaViewHolder(view);
    }

    /**
     * Single selection: a selected item is deselected; another item replaces the selection.
     */
    public static void toggleSelection(MediaAdapter adapter, MediaLocalInfo info, int position) {
        if (MediaSelection.getInstance().isSelected(info)) {
            MediaSelection.getInstance().remove(info);
        } else {
            // Clearing leaves only the new item selected. The row still held in selectedPosition
            // is then notified so its checkbox redraws as unchecked. For example, picking row 5
            // after row 2 refreshes row 2, then row 5, and sets selectedPosition to 5.
            MediaSelection.getInstance().clear();
            MediaSelection.getInstance().add(info);
            // notifyItemChanged runs with the previous selectedPosition so that row can be refreshed.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        // The tapped row is refreshed in both branches, so deselecting also redraws it.
        adapter.notifyItemRangeChanged(position, 1);
        // Notify that an item has been clicked, so it can remove/add the selection item
        adapter.selectedPosition = position;
    }

    /**
     * Marks the item at position as the last picked one and redraws it.
     */
    public void setSelected(int position) {
        // Unlike toggleSelection, this leaves MediaSelection unchanged and only moves the marker
        // and redraws the given row.
        selectedPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Holds one cell's views; adapter points back to the enclosing MediaAdapter so the click
     * listeners can reach its config, context and listeners.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter adapter = MediaAdapter.this;
        public AppCompatImageView thumbnail;
        public AppCompatCheckBox checkBox;
        public ConstraintLayout itemContainer;
        public static final int DEFAULT_TYPE = 0;
        public AppCompatTextView infoText;

        public MediaViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            checkBox = view.findViewById(R.id.checkbox);
            itemContainer = view.findViewById(R.id.media_item_top);
            infoText = view.findViewById(R.id.image_info);
        }
    }
}
