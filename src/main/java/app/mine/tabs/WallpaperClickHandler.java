/*
 * A one-argument click callback made for each bound wallpaper item. It captures the adapter,
 * holder, position and wallpaper at bind time. When invoked, it ignores its argument and passes
 * those four values to the adapter's click listener.
 */
package app.mine.tabs;

import com.lemon.wallpaper.bean.WallpaperBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import multitype.BaseViewHolder;

public final class WallpaperClickHandler extends Lambda implements Function1 {
    public final WallpaperAdapter adapter;
    public final WallpaperBean bean;
    public final BaseViewHolder holder;
    /**
     * The position given at bind time, not read again when the tap happens.
     */
    public final int position;

    public WallpaperClickHandler(WallpaperAdapter wallpaperAdapter, BaseViewHolder baseViewHolder, int position, WallpaperBean wallpaperBean) {
        super(1);
        this.adapter = wallpaperAdapter;
        this.holder = baseViewHolder;
        this.position = position;
        this.bean = wallpaperBean;
    }

    @Override
    public Object invoke(Object obj) {
        // The listener is read at tap time, so a listener set or cleared after binding takes
        // effect; when it is null the tap is dropped.
        WallpaperAdapter.OnWallpaperClickListener onWallpaperClickListenerOrNull = this.adapter.listener;
        if (onWallpaperClickListenerOrNull != null) {
            onWallpaperClickListenerOrNull.onItemClick(this.holder, this.position, this.bean);
        }
        return Unit.INSTANCE;
    }
}
