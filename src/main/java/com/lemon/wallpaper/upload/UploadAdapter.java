/*
 * Shows a list of image paths in a RecyclerView, where each row is inflated from one item layout
 * that holds an image and a delete button. The caller's list is stored as the backing data and
 * read by position. getItemViewType separates the sentinel entry "upload-tag-first", a header slot
 * at position 0 when showHeader is set, and normal rows, but onCreateViewHolder builds the same
 * ImageViewHolder for every type. Binding hides the cell for null or empty paths and shows the
 * sentinel without its delete button. Real paths are loaded with Glide, and the delete button gets
 * a PreviewClickListener built from the holder, this adapter and the path.
 */
package com.lemon.wallpaper.upload;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.wallpaper.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;


public final class UploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Holds the list object passed to the constructor, not a copy. The entry "upload-tag-first"
     * marks a placeholder row rather than a file path.
     */
    public ArrayList<String> mPreviews;
    /**
     * When true, position 0 reports headerType unless that entry is the sentinel.
     */
    public boolean showHeader;
    public final UploadDataSource source;
    /**
     * The row types are 1 (normal), 2 (header) and ImageViewHolder.TYPE_ITEM 0 (sentinel), so all
     * three are distinct.
     */
    public final int normalType = 1;
    public final int headerType = 2;
    public ImageRemoveListener removeListener;

    public UploadAdapter(Context context, ArrayList<String> paths, UploadDataSource source, ImageRemoveListener removeListener, UploadConfig config) {
        this.context = context;

        mPreviews = paths;
        this.source = source;
        this.removeListener = removeListener;
    }

    @Override
    public int getItemCount() {
        return mPreviews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The sentinel check runs first, so it wins even at position 0 with showHeader set. With
        // showHeader true, ["upload-tag-first", "a.jpg"] gives types 0 and 1, and ["a.jpg",
        // "b.jpg"] gives 2 and 1. Intrinsics.areEqual also accepts null entries.
        return Intrinsics.areEqual(mPreviews.get(position), "upload-tag-first") ? ImageViewHolder.TYPE_ITEM : (position == 0 && showHeader ? headerType : normalType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            String path = mPreviews.get(position);
            // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
            if (path == null || path.length() == 0) {
                imageHolder.contentView.setVisibility(View.INVISIBLE);
            } else if (path.equals("upload-tag-first")) {
                // The sentinel cell is shown without a delete button, and no image is loaded for
                // it.
                imageHolder.contentView.setVisibility(View.VISIBLE);
                imageHolder.deleteView.setVisibility(View.GONE);
            } else {
                imageHolder.contentView.setVisibility(View.VISIBLE);
                // Glide loads the path asynchronously, center-crops it to fill the image view, and
                // shows transparent_bg if loading fails.
                Glide.with(context)
                        .load(path)
                        .centerCrop()
                        .error(R.drawable.transparent_bg)
                        .into(imageHolder.imageView);

                // A new listener is made on each bind and captures the current path, so a recycled
                // holder acts on the path it now displays.
                imageHolder.deleteView.setOnClickListener(new PreviewClickListener(imageHolder, this, path));
            }
        } else if (holder instanceof ExtraViewHolder) {
            ExtraViewHolder extra = (ExtraViewHolder) holder;
            throw null;
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loading = (LoadingViewHolder) holder;
            throw null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type inflates this one item layout. attachToRoot is false because
        // RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.lemon_upload_pic_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
        return new ImageViewHolder(inflate);
    }

    public final class ExtraViewHolder extends RecyclerView.ViewHolder {
        protected ExtraViewHolder() {
            super(null);
        }
    }


    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        protected LoadingViewHolder() {
            super(null);
        }
    }


    public interface ImageRemoveListener {
        /**
         * Receives the path of the image to remove; the argument may be null.
         */
        void onRemove(@Nullable String src);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_ITEM = 0;
        public ConstraintLayout contentView;
        /**
         * 删除View
         */
        public AppCompatImageView deleteView;
        /**
         * 图片显示
         */
        public AppCompatImageView imageView;

        /**
         * Looks up the container, delete button and image view once per holder. Each lookup is
         * null-checked, so a layout missing any of these ids throws here.
         */
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.content_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.content_view)");
            this.contentView = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.upload_image_del);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.upload_image_del)");
            this.deleteView = (AppCompatImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.upload_image);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.upload_image)");
            this.imageView = (AppCompatImageView) findViewById3;
        }
    }

    public interface UploadConfig {
    }

    public interface UploadDataSource {
    }
}
