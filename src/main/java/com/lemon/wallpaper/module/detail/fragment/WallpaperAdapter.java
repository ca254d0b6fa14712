/*
 * Binds each wallpaper item in the detail list. The item image gets a debounced click that
 * forwards to the adapter's listener. Glide loads the image URL with a screen-width transform and
 * a cross-fade, showing a colored placeholder chosen by position. The placeholder cycles through
 * six drawables, so neighbouring items get different colors while loading or on error. Whoever
 * owns the adapter sets listener; until then, clicks reach no one.
 */
package com.lemon.wallpaper.module.detail.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;

import glide.FixScreenWidthTransform;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Arrays;

import multitype.ItemBinder;
import multitype.BaseViewHolder;

import widget.ViewClickUtils;

public final class WallpaperAdapter extends ItemBinder {
    /**
     * Six placeholder drawables, indexed by position modulo their count.
     */
    public final ArrayList<Integer> mPlaceholderRes;
    /**
     * Read at click time by WallpaperItemClickAction; null means taps are dropped.
     */
    public OnItemClickListener listener;

    public WallpaperAdapter() {
        Integer[] placeholders = {R.drawable.placeholder_color_01, R.drawable.placeholder_color_02, R.drawable.placeholder_color_03, R.drawable.placeholder_color_04, R.drawable.placeholder_color_05, R.drawable.placeholder_color_06};
        mPlaceholderRes = new ArrayList<>(Arrays.asList(placeholders));
    }

    @Override
    public void bind(BaseViewHolder holder, Object item, int position) {
        final WallpaperBean bean = (WallpaperBean) item;
        AppCompatImageView appCompatImageView = (AppCompatImageView) holder.getView(R.id.item_wallpaper_detail_iv);
        // A new click action is made on every bind, capturing this holder, position and bean, so a
        // recycled view reports the item it was last bound to.
        ViewClickUtils.setDebouncedOnClickListener(appCompatImageView, 0L, new WallpaperItemClickAction(this, holder, position, bean), 1);
        Context context = holder.itemView.getContext();
        WallpaperBean.ImageInfoBean imageInfo = bean.getImageInfo();
        // A missing image info passes a null URL to Glide, which then shows the error drawable,
        // here the same color as the placeholder.
        Glide.with(context).load(imageInfo != null ? imageInfo.getUrl() : null)
                .transform(new FixScreenWidthTransform(context, false))
                .error(getPlaceholderRes(position)).placeholder(getPlaceholderRes(position))
                .transition(DrawableTransitionOptions.withCrossFade()).into(appCompatImageView);
    }

    /**
     * Example: position 8 gives 8 % 6 = 2, the third drawable. position must be non-negative,
     * because % keeps the sign of its left operand.
     */
    public final int getPlaceholderRes(int position) {
        Object resId = this.mPlaceholderRes.get(position % this.mPlaceholderRes.size());
        Intrinsics.checkNotNullExpressionValue(resId, "mPlaceholderRes[position % mPlaceholderRes.size]");
        return ((Number) resId).intValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallpaper_detail_layout;
    }

    /**
     * Receives the holder, position and bean captured at bind time, not re-read at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseViewHolder baseViewHolder, int position, WallpaperBean wallpaperBean);
    }
}
