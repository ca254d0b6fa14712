/*
 * Handles a tap on an explore preview tile. It remembers which explore row was tapped in the
 * adapter's selectedPage, loads that row's wallpaper list into the shared WallpaperDetailManager
 * state along with the tapped index, and starts WallpaperDetailActivity.
 */
package app.wallpaper.category;

import android.content.Context;

import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;

import detail.WallpaperDetailManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ExploreDetailLauncher extends Lambda<Unit> implements Function3<Context, Integer, List<? extends WallpaperBean>, Unit> {

    public final ExploreAdapter adapter;

    public final ExploreAdapter.ExploreHolder holder;

    public ExploreDetailLauncher(ExploreAdapter exploreAdapter, ExploreAdapter.ExploreHolder exploreHolder) {
        super(3);
        this.adapter = exploreAdapter;
        this.holder = exploreHolder;
    }

    @Override
    public Unit invoke(Context context, Integer position, List<? extends WallpaperBean> list) {
        // Bridge entry for the Function3 interface: unboxes the position and delegates to the
        // typed overload.
        invoke(context, position.intValue(), (List<WallpaperBean>) list);
        return Unit.INSTANCE;
    }

    public final void invoke(Context context, int position, List<WallpaperBean> wallpapers) {
        // Reads the explore row's position at tap time, so it reflects the row's current place
        // even if rows shifted after binding.
        this.adapter.selectedPage = this.holder.getBindingAdapterPosition();
        // Hand the tapped page's wallpapers over to the detail screen
        WallpaperDetailManager wallpaperDetailManager = WallpaperDetailManager.INSTANCE;
        wallpaperDetailManager.reset();
        WallpaperDetailManager.mode = 2;
        WallpaperDetailManager.selectedIndex = position;
        WallpaperDetailManager.hasMore = false;
        // The list is replaced wholesale rather than appended to.
        WallpaperDetailManager.wallpapers.clear();
        WallpaperDetailManager.wallpapers.addAll(wallpapers);
        WallpaperDetailActivity.start(context);
    }
}
