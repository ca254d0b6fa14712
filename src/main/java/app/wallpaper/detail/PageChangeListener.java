package app.wallpaper.detail;

import androidx.viewpager2.widget.ViewPager2;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import pager.WallpaperPagerAdapter;

public final class PageChangeListener extends ViewPager2.e_2 {
    public final WallpaperDetailFragmentView view;

    public PageChangeListener(WallpaperDetailFragmentView view) {
        super();
        this.view = view;
    }

    @Override
    public void c(int i) {
        // Runs on each page selection, before any load-more check.
        this.view.updatePageIndicator();
        WallpaperPagerAdapter pagerAdapter = this.view.adapter;
        if (pagerAdapter != null) {
            int c = pagerAdapter.c();
            WallpaperDetailFragmentView detailView = this.view;
            // Load more wallpapers when close to the last page
            if (i >= c - 2) {
                WallpaperDetailFragmentVM viewModel = (WallpaperDetailFragmentVM) detailView.viewModel;
                if (viewModel != null) {
                    viewModel.loadMore(detailView.getCurrentWallpaper());
                }
            }
        }
        // Collect state is refreshed even when the adapter is null.
        WallpaperDetailFragmentView.refreshCollectState(this.view);
    }
}
