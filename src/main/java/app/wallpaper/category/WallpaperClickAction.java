/*
 * Opens the detail screen for a tapped wallpaper tile. It resolves the current subcategory from
 * the strip's selectedPosition and wraps it with the category and lastPage in a
 * WallpaperDetailIntentBean. It then attaches the whole wallpapers list with the tapped index and
 * hasNext, and starts WallpaperDetailActivity with that bean.
 */
package app.wallpaper.category;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lemon.wallpaper.bean.SubcategoryBean;
import com.lemon.wallpaper.bean.WallpaperDetailIntentBean;
import com.lemon.wallpaper.bean.WallpaperIntentCategoryBean;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final CategoryWallpaperAdapter adapter;

    public final CategoryWallpaperAdapter.WallpaperHolder holder;

    public WallpaperClickAction(CategoryWallpaperAdapter categoryWallpaperAdapter, CategoryWallpaperAdapter.WallpaperHolder wallpaperHolder) {
        super(1);
        this.adapter = categoryWallpaperAdapter;
        this.holder = wallpaperHolder;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        int selectedPosition;
        SubcategoryAdapter subcategoryAdapter = this.adapter.subcategoryAdapter;
        if (subcategoryAdapter != null) {
            selectedPosition = subcategoryAdapter.selectedPosition;
        } else {
            // -1 stands for having no strip adapter, so no subcategory is attached.
            selectedPosition = -1;
        }
        SubcategoryBean subcategoryBean = null;
        if (selectedPosition != -1) {
            // selectedPosition is 0 by default, so an empty subs list is checked before indexing
            // into it.
            if (!this.adapter.categoryBean.subs.isEmpty()) {
                subcategoryBean = this.adapter.categoryBean.subs.get(selectedPosition);
            }
        }
        WallpaperIntentCategoryBean wallpaperIntentCategoryBean = new WallpaperIntentCategoryBean(this.adapter.categoryBean, subcategoryBean);
        // lastPage and the selection are read at tap time, so they reflect paging and strip
        // changes made after this tile was bound.
        WallpaperDetailIntentBean wallpaperDetailIntentBean = new WallpaperDetailIntentBean(this.adapter.lastPage, wallpaperIntentCategoryBean);
        // With subcategories the first row is the header, so wallpaper positions shift by one
        wallpaperDetailIntentBean.localList(!this.adapter.categoryBean.subs.isEmpty() ? this.holder.getBindingAdapterPosition() - 1 : this.holder.getBindingAdapterPosition(), this.adapter.wallpapers, this.adapter.hasNext);
        Context context = ((ConstraintLayout) this.holder.binding.root).getContext();
        WallpaperDetailActivity.startWithData(context, wallpaperDetailIntentBean);
    }
}
