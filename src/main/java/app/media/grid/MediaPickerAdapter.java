package app.media.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.media.picker.R;
import com.media.picker.bean.MediaOnlineInfo;
import com.media.picker.common.MediaPickerConfig;

import app.media.PickerGalleryFragment;
import listener.ItemClickListener;
import selection.MediaSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for rendering the media thumbnails on the media picker.
 */
public class MediaPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held for the adapter's lifetime; also used for the max-selection toast text.
     */
    public Context context;
    public List<MediaOnlineInfo> items;

    public ItemClickListener listener;

    /**
     * Adapter position of the last item selected by a thumbnail click; -1 until the first such
     * click.
     */
    public int lastSelectedPosition = -1;

    public MediaPickerConfig config;

    /**
     * Receives local/online path loading and the VIP download request; it is dereferenced on every
     * bind, so passing null fails there.
     */
    public PickerGalleryFragment downloadListener = null;

    /**
     * Creates the adapter with its config and download listener.
     */
    public MediaPickerAdapter(@NonNull Context context, @NonNull MediaPickerConfig config, PickerGalleryFragment listener) {
        // Starts empty, so the grid shows nothing until a caller fills this list.
        this.items = new ArrayList<>();

        this.context = context;
        this.config = config;

        this.downloadListener = listener;
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_adapter_media_item, parent, false);

        return new MediaItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items rather than throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The path is resolved through the listener before the thumbnail request below reads
        // media.path.
        MediaOnlineInfo info = items.get(position);

        if (info.state == MediaOnlineInfo.DownloadState.Downloaded) {
            downloadListener.loadLocalPath(info);
        } else {
            downloadListener.loadOnlinePath(info);
        }

        // get the corresponding view holder for this position
        MediaItemViewHolder mediaViewHolder = (MediaItemViewHolder) viewHolder;

        // hide the top container
        mediaViewHolder.topContainer.setVisibility(View.GONE);

        // hide the checkbox
        mediaViewHolder.checkBox.setVisibility(View.GONE);

        // update checkbox state based on selection flag
        mediaViewHolder.checkBox.setChecked(MediaSelection.getInstance().isSelected(info));

        // The checkbox is hidden above and shown only for downloaded media, so Cloud and
        // Downloading items never show it.
        if (info.state == MediaOnlineInfo.DownloadState.Downloaded) {
            // clear any animation, if set previously
            if (mediaViewHolder.downloadIcon != null) {
                // A recycled holder may still be spinning from a Downloading bind, so the
                // animation is stopped before reuse.
                mediaViewHolder.downloadIcon.clearAnimation();
            }

            // show the checkbox
            mediaViewHolder.checkBox.setVisibility(View.VISIBLE);

            // hide the download icon
            mediaViewHolder.downloadIcon.setVisibility(View.GONE);
        } else if (info.state == MediaOnlineInfo.DownloadState.Cloud) {
            // clear any animation, if set previously
            if (mediaViewHolder.downloadIcon != null) {
                // Stops a rotation left over from a recycled Downloading row before the static
                // icon is set.
                mediaViewHolder.downloadIcon.clearAnimation();
            }

            // show the download icon
            mediaViewHolder.downloadIcon.setVisibility(View.VISIBLE);

            // set the icon for "pending download"
            mediaViewHolder.downloadIcon.setImageResource(R.drawable.download_icon);
        } else if (info.state == MediaOnlineInfo.DownloadState.Downloading) {
            // show the downloading status
            mediaViewHolder.showDownloading();

            // show the download icon
            mediaViewHolder.downloadIcon.setVisibility(View.VISIBLE);
        }

        // Set in both branches because holders are recycled and a badge left visible would carry
        // over to another item.
        if (info.selected == true) {
            mediaViewHolder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.vipBadge.setVisibility(View.GONE);
        }

        // Applied last so the config overrides the visibility chosen by download state.
        if (config.isSingleSelect == true) {
            // hide the "selection" checkbox
            mediaViewHolder.checkBox.setVisibility(View.GONE);
        }

        // create a request
        RequestBuilder<?> requestBuilder = Glide.with(mediaViewHolder.itemView.getContext())
                .asBitmap()
                .load(info.preUrl)
                .placeholder(
                        placeholderColors[position % placeholderColors.length]
                )
                .override(mediaViewHolder.thumbnail.getWidth(), mediaViewHolder.thumbnail.getHeight())
                .centerCrop();

        // load bitmap into thumbnail holder
        requestBuilder.into(mediaViewHolder.thumbnail);

        // capture the click
        mediaViewHolder.thumbnail.setOnClickListener(new MediaItemClickListener(mediaViewHolder, info, position));

        // React to a click on the selectable checkbox
        mediaViewHolder.checkBox.setOnClickListener(new OnlineCheckBoxClickListener(mediaViewHolder, info, position));
    }

    /**
     * Handles thumbnail taps; the position is captured at bind time and refreshed on the next
     * bind.
     */
    class SingleSelectClickListener implements View.OnClickListener {

        private int position;

        private MediaItemViewHolder holder;
        private MediaOnlineInfo media;

        public SingleSelectClickListener(MediaItemViewHolder holder, MediaOnlineInfo media, int position) {
            this.holder = holder;
            this.media = media;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Every state except Downloading goes through selection, including Cloud items.
            switch (media.state) {
                case Downloading:
                    // we do not respond to any clicks
                    break;
                default:
                    handleSelect();

                    break;
            }
        }

        /**
         * Single-selection behaviour: a selected item is deselected; another item replaces the
         * selection.
         */
        private void handleSelect() {
            if (MediaSelection.getInstance().isSelected(media)) {
                // un-select the media
                MediaSelection.getInstance().remove(media);
            } else {
                // un-select the currently-selected media
                MediaSelection.getInstance().clear();

                // select the media
                MediaSelection.getInstance().add(media);

                // un-highlight previously selected item
                notifyItemChanged(lastSelectedPosition);
            }

            // Rebinds just this row so its checkbox reflects the new selection.
            notifyItemRangeChanged(position, 1);

            // Recorded after the refresh so the next click can redraw this row.
            lastSelectedPosition = position;
        }
    }

    /**
     * Handles checkbox taps; unlike thumbnail taps this adds to the selection up to
     * config.maxSelectCount.
     */
    class MultiSelectClickListener implements View.OnClickListener {

        private int adapterPosition;

        private MediaItemViewHolder holder;
        private MediaOnlineInfo media;

        public MultiSelectClickListener(MediaItemViewHolder holder, MediaOnlineInfo media, int adapterPosition) {
            this.holder = holder;
            this.media = media;
            this.adapterPosition = adapterPosition;
        }

        @Override
        public void onClick(View v) {
            handleCheckChange((AppCompatCheckBox) v);
        }

        private void handleCheckChange(AppCompatCheckBox checkbox) {
            // Deselecting is never blocked by the limit.
            if (MediaSelection.getInstance().isSelected(media)) {
                // un-select the media
                MediaSelection.getInstance().remove(media);
            } else {
                // check if max media can be selected
                if (MediaSelection.getInstance().size() >= config.selectMax) {
                    // The checkbox toggled itself on tap, so it is reset to match the rejected
                    // selection.
                    checkbox.setChecked(false);

                    // The limit is passed into the string so the message shows the actual maximum.
                    Toast.makeText(context, context.getResources().getString(R.string.string_alter_select_max, config.selectMax), Toast.LENGTH_SHORT).show();

                    return;
                }

                // Only downloaded media can be added here; other states fall through to the row
                // refresh without a change.
                if (media.state == MediaOnlineInfo.DownloadState.Downloaded) {
                    if (media.selected == true) {
                        // VIP media is handed to the listener instead of being added directly.
                        downloadListener.ensureDownload(media);
                    } else {
                        MediaSelection.getInstance().add(media);
                    }
                }
            }

            // Rebinds this row so the checkbox matches the selection even when nothing was added.
            notifyItemRangeChanged(adapterPosition, 1);
        }
    }

    /**
     * Single-select tap on an online item: it is deselected if selected, else replaces the
     * selection.
     */
    public static void toggleSelection(MediaPickerAdapter adapter, MediaOnlineInfo media, int position) {
        adapter.new SingleSelectClickListener(null, media, position).handleSelect();
    }

    /**
     * Multi-select tap on an online item: a selected item is removed; otherwise, up to selectMax,
     * a downloaded item is added and an item still in the cloud starts downloading.
     */
    public static void handleCheckChange(MediaPickerAdapter adapter, MediaOnlineInfo media, int position, AppCompatCheckBox checkBox) {
        if (media.state == MediaOnlineInfo.DownloadState.Cloud && !MediaSelection.getInstance().isSelected(media)) {
            adapter.downloadListener.ensureDownload(media);
        }
        adapter.new MultiSelectClickListener(null, media, position).handleCheckChange(checkBox);
    }

    /**
     * Marks the item at position as the last picked one and redraws it.
     */
    public void setSelected(int position) {
        lastSelectedPosition = position;
        notifyItemChanged(position);
    }

    /** Resources used for showing placeholder images */
    public final int[] placeholderColors = new int[]{
            R.drawable.placeholder_color_01, R.drawable.placeholder_color_02,
            R.drawable.placeholder_color_03, R.drawable.placeholder_color_04,
            R.drawable.placeholder_color_05, R.drawable.placeholder_color_06
    };

    /**
     * Caches the child views of one grid cell; downloadIcon may be absent from the layout, hence
     * the null checks.
     */
    public class MediaItemViewHolder extends RecyclerView.ViewHolder {
        public final MediaPickerAdapter adapter = MediaPickerAdapter.this;

        public AppCompatImageView thumbnail;
        public AppCompatCheckBox checkBox;

        public AppCompatImageView downloadIcon;

        public AppCompatImageView vipBadge;

        /**
         * Loaded once per holder and reused on every bind that shows the Downloading state.
         */
        public Animation rotateAnimation;

        public ConstraintLayout topContainer;

        public MediaItemViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.image);
            checkBox = view.findViewById(R.id.checkbox);
            downloadIcon = view.findViewById(R.id.download);

            vipBadge = view.findViewById(R.id.media_pick_vip);

            // Load animation
            rotateAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_rotate_downloading);

            topContainer = view.findViewById(R.id.media_item_top);
        }

        /**
         * Does nothing when the layout has no download icon.
         */
        public final void showDownloading() {
            if (downloadIcon == null) {
                return;
            }

            // Set icon
            downloadIcon.setImageResource(R.drawable.downloading_icon);

            downloadIcon.startAnimation(rotateAnimation);
        }
    }
}
