/*
 * Forwards each load-more pull of the detail screen to its view model, together with the wallpaper
 * currently shown, so the view model decides what the next page is.
 */
package listener;

import androidx.annotation.NonNull;

import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.wallpaper.detail.WallpaperDetailViewModel;

/**
 * Load-more callback of the detail screen's vertical refresh layout: pages on from the wallpaper
 * on screen.
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final WallpaperDetailFragmentView view;

    public LoadMoreListener(WallpaperDetailFragmentView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no view model yet, the pull starts no request.
        WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) this.view.viewModel;
        if (viewModel != null) {
            viewModel.loadMoreData(this.view.getCurrentWallpaper());
        }
    }
}
