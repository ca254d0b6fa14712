/*
 * Fills an explore row's nested list with up to nine wallpaper thumbnails. Each tile loads its
 * image with a position-cycled placeholder colour. When the entry has more than nine wallpapers,
 * the ninth tile overlays a count of the rest. Taps go through ExploreItemClickAction to
 * onItemClick, which ExploreAdapter sets to an ExploreDetailLauncher.
 */
package app.wallpaper.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.PreviewBinding;

import widget.ViewClickUtils;

public final class WallpaperPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Six drawables picked by position modulo 6 and used for both placeholder and error; tile 8
     * uses index 2.
     */
    public final int[] placeholderColors;
    /**
     * Receives the context, the tapped position and the full wallpapers list; while it is null,
     * taps do nothing.
     */
    public Function3<? super Context, ? super Integer, ? super List<? extends WallpaperBean>, Unit> onItemClick;

    /**
     * Held as given; it may be longer than the nine tiles shown.
     */
    public final List<WallpaperBean> wallpapers;

    public final class PreviewHolder extends RecyclerView.ViewHolder {

        public final PreviewBinding binding;

        public PreviewHolder(PreviewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bindData(WallpaperBean wallpaper) {
            Context context = this.binding.root.getContext();
            Glide.with(context).load(wallpaper.getImageInfo().getUrl()).placeholder(WallpaperPreviewAdapter.this.placeholderColors[getBindingAdapterPosition() % WallpaperPreviewAdapter.this.placeholderColors.length]).error(WallpaperPreviewAdapter.this.placeholderColors[getBindingAdapterPosition() % WallpaperPreviewAdapter.this.placeholderColors.length]).transition(DrawableTransitionOptions.withCrossFade()).into(this.binding.image);
            // Hidden first on every bind because a recycled holder may still show the count
            // overlay it had before.
            this.binding.exploreGroup.setVisibility(View.GONE);
            // The last visible tile shows how many wallpapers are left over
            if (WallpaperPreviewAdapter.this.wallpapers.size() > 9 && getBindingAdapterPosition() == 8) {
                this.binding.exploreGroup.setVisibility(View.VISIBLE);
                this.binding.text.setText("+" + (WallpaperPreviewAdapter.this.wallpapers.size() - 9));
            }
            ConstraintLayout root = this.binding.root;
            // A fresh click action is attached per bind; it reads the position when tapped.
            ViewClickUtils.setDebouncedOnClickListener(root, 0L, new ExploreItemClickAction(WallpaperPreviewAdapter.this, this), 1);
        }
    }

    public WallpaperPreviewAdapter(List<WallpaperBean> wallpapers) {
        this.wallpapers = wallpapers;
        this.placeholderColors = new int[]{R.drawable.mw_placeholder_color_01, R.drawable.mw_placeholder_color_02,
                R.drawable.mw_placeholder_color_03, R.drawable.mw_placeholder_color_04,
                R.drawable.mw_placeholder_color_05, R.drawable.mw_placeholder_color_06};
    }

    // At most nine previews are shown
    @Override
    public int getItemCount() {
        // For 4 wallpapers this returns 4; for 15 it returns 9, leaving indexes 9 to 14 reachable
        // only through the list handed to onItemClick.
        return this.wallpapers.size() <= 9 ? this.wallpapers.size() : 9;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position equals the wallpapers index because there is no header row here, and it never
        // exceeds 8.
        if (holder instanceof PreviewHolder) {
            ((PreviewHolder) holder).bindData(this.wallpapers.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_sub_explore, parent, false);
        // missingId is set before each lookup so the exception reports the first view not found;
        // all four children are required.
        int missingId = R.id.exploreGroup;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.exploreGroup);
        if (group != null) {
            missingId = R.id.tvWallpaperCount;
            AppCompatTextView countView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvWallpaperCount);
            if (countView != null) {
                missingId = R.id.wallpaperImg;
                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.wallpaperImg);
                if (imageView != null) {
                    missingId = R.id.wallpaperMask;
                    ShapeableImageView secondImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.wallpaperMask);
                    if (secondImageView != null) {
                        PreviewBinding binding = new PreviewBinding((ConstraintLayout) view, group, countView, imageView, secondImageView);
                        return new PreviewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
