/*
 * Lists a category's wallpapers in a RecyclerView, preceded by a header row holding a strip of
 * subcategories when the category has any. The strip's SubcategoryAdapter is built from
 * categoryBean.subs itself, so the isSel flags it changes are the same ones WallpaperClickAction
 * later reads to find the chosen subcategory. Subcategory taps reach onSubcategoryClick through a
 * SubcategorySelectForwarder that the header installs on first bind. Wallpaper taps open the
 * detail screen through WallpaperClickAction, which uses lastPage, hasNext and the wallpapers
 * list.
 */
package app.wallpaper.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.bean.SubcategoryBean;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.widget.NestedScrollableSolve;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import app.ui.LayoutItemWallpaperBinding;
import app.ui.TabBinding;

import widget.ViewClickUtils;

public final class CategoryWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CategoryInfoBean categoryBean;

    /**
     * Six drawable resources cycled by adapter position, so neighbouring tiles get different
     * placeholders; position 7 uses index 7 % 6 = 1.
     */
    public final int[] placeholderColors;
    public int lastPage;
    public boolean hasNext;
    /**
     * Receives subcategory selections from the header strip; while it is null, taps only update
     * the strip itself.
     */
    public SubcategoryListener onSubcategoryClick;

    public final List<WallpaperBean> wallpapers;
    public SubcategoryAdapter subcategoryAdapter;

    public final class CategoryHeaderHolder extends RecyclerView.ViewHolder {

        public final TabBinding binding;

        public CategoryHeaderHolder(TabBinding binding) {
            super((NestedScrollableSolve) binding.container);
            this.binding = binding;
        }

        public final void bindData(CategoryInfoBean bean) {
            // The adapter is attached only the first time a header holder binds; later rebinds
            // leave the strip and its selection untouched.
            if (((RecyclerView) this.binding.tabView).getAdapter() == null) {
                // Scans for flagged subcategories and records the index of the last one as the
                // strip's selection; with none flagged, selectedPosition keeps its prior value, 0
                // by default.
                Iterator it = bean.subs.iterator();
                int index = 0;
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (((SubcategoryBean) it.next()).isSel) {
                        SubcategoryAdapter subcategoryAdapter = CategoryWallpaperAdapter.this.subcategoryAdapter;
                        if (subcategoryAdapter != null) {
                            subcategoryAdapter.selectedPosition = index;
                        }
                    }
                    index = nextIndex;
                }
                SubcategoryAdapter subcategoryAdapter = CategoryWallpaperAdapter.this.subcategoryAdapter;
                if (subcategoryAdapter != null) {
                    // The forwarder reads onSubcategoryClick at tap time, so the listener may be
                    // assigned after the header has bound.
                    subcategoryAdapter.onSubcategoryClick = new SubcategorySelectForwarder(CategoryWallpaperAdapter.this);
                }
                // Switch off change animations for the subcategory strip
                RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) this.binding.tabView).getItemAnimator();
                if (itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }
                ((RecyclerView) this.binding.tabView).setItemAnimator(null);
                ((RecyclerView) this.binding.tabView).setAdapter(subcategoryAdapter);
            }
        }
    }

    public final class WallpaperHolder extends RecyclerView.ViewHolder {

        public final LayoutItemWallpaperBinding binding;

        public WallpaperHolder(LayoutItemWallpaperBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }

        public final void bindData(WallpaperBean wallpaper) {
            this.binding.title.setText(wallpaper.getCategoryInfo().getName());
            Context context = ((ConstraintLayout) this.binding.root).getContext();
            // Placeholder and error use the same position-based colour, so a failed load looks
            // like a tile that has not loaded yet.
            Glide.with(context).load(wallpaper.getImageInfo().getUrl()).placeholder(CategoryWallpaperAdapter.this.placeholderColors[getBindingAdapterPosition() % CategoryWallpaperAdapter.this.placeholderColors.length]).transition(DrawableTransitionOptions.withCrossFade()).error(CategoryWallpaperAdapter.this.placeholderColors[getBindingAdapterPosition() % CategoryWallpaperAdapter.this.placeholderColors.length]).into((ShapeableImageView) this.binding.avatar);
            ConstraintLayout root = (ConstraintLayout) this.binding.root;
            // A new click action is attached on each bind; it reads the holder's position when
            // tapped, not when bound.
            ViewClickUtils.setDebouncedOnClickListener(root, 0L, new WallpaperClickAction(CategoryWallpaperAdapter.this, this), 1);
        }
    }

    public CategoryWallpaperAdapter(CategoryInfoBean categoryBean, List list, int mask) {
        List<WallpaperBean> wallpapers;
        // Bit 2 of mask selects a new empty list and ignores list; otherwise the caller's list
        // object is held as is.
        if ((mask & 2) != 0) {
            wallpapers = new ArrayList<>();
        } else {
            wallpapers = list;
        }
        this.categoryBean = categoryBean;
        this.wallpapers = wallpapers;
        this.placeholderColors = new int[]{R.drawable.mw_placeholder_color_01, R.drawable.mw_placeholder_color_02,
                R.drawable.mw_placeholder_color_03, R.drawable.mw_placeholder_color_04,
                R.drawable.mw_placeholder_color_05, R.drawable.mw_placeholder_color_06};
        // hasNext is passed on to the detail intent.
        this.lastPage = 1;
        this.hasNext = true;
        // Shares categoryBean.subs with the strip instead of building a separate list, keeping the
        // selection flags in one place.
        this.subcategoryAdapter = new SubcategoryAdapter(categoryBean.subs);
    }

    public CategoryWallpaperAdapter(CategoryInfoBean categoryBean) {
        this(categoryBean, null, 2);
    }

    // The subcategory header takes one extra row when there are subcategories
    @Override
    public int getItemCount() {
        // With subcategories and 20 wallpapers the count is 21; with an empty subs list it is 20.
        return !this.categoryBean.subs.isEmpty() ? this.wallpapers.size() + 1 : this.wallpapers.size();
    }

    // 1 is the subcategory header, 2 a wallpaper
    @Override
    public int getItemViewType(int position) {
        // Only position 0 becomes a header, and only when subs is non-empty; every other row is a
        // wallpaper.
        return this.categoryBean.subs.isEmpty() || position != 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHeaderHolder) {
            ((CategoryHeaderHolder) holder).bindData(this.categoryBean);
        } else if (holder instanceof WallpaperHolder) {
            if (!this.categoryBean.subs.isEmpty()) {
                // Undo the header's offset: adapter position 3 maps to wallpapers index 2.
                position--;
            }
            ((WallpaperHolder) holder).bindData(this.wallpapers.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 inflates a wallpaper tile; missingId tracks which lookup
        // failed so the thrown message names that view.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_wallpaper, parent, false);
            int missingId = R.id.tvWallpaperName;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvWallpaperName);
            if (titleView != null) {
                missingId = R.id.wallpaperImg;
                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.wallpaperImg);
                if (imageView != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    LayoutItemWallpaperBinding binding = new LayoutItemWallpaperBinding(layout, titleView, imageView);
                    return new WallpaperHolder(binding);
                }
            }
            // Reached when either child view is missing; the exception names the first one not
            // found.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Header rows inflate a layout whose root is a NestedScrollableSolve wrapping the
        // subcategory RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_wallpaper_top, parent, false);
        RecyclerView tabView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewTopWallpaper);
        if (tabView == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerViewTopWallpaper));
            throw new NullPointerException(message);
        }
        NestedScrollableSolve solve = (NestedScrollableSolve) view;
        TabBinding binding = new TabBinding(solve, tabView);
        return new CategoryHeaderHolder(binding);
    }
}
