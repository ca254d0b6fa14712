/*
 * Reacts to page changes in the wallpaper pager. It updates the page indicator, asks for more data
 * near the end and refreshes the collect state for the new page.
 */
package app.wallpaper.detail;

import androidx.viewpager2.widget.ViewPager2;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import multitype.MultiTypeAdapter;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final WallpaperDetailFragmentView view;

    public PageChangeListener(WallpaperDetailFragmentView view) {
        super();
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {
        this.view.updatePageIndicator();
        MultiTypeAdapter pagerAdapter = this.view.adapter;
        if (pagerAdapter != null) {
            // Example: with 10 items, selecting position 8 or 9 calls loadMoreData with the
            // current wallpaper, once for each such selection. A null adapter skips this step, but
            // the collect state is still refreshed.
            int itemCount = pagerAdapter.getItemCount();
            // Load more wallpapers when close to the last page
            if (position >= itemCount - 2) {
                WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) view.viewModel;
                if (viewModel != null) {
                    viewModel.loadMoreData(view.getCurrentWallpaper());
                }
            }
        }
        WallpaperDetailFragmentView.refreshCollectState(this.view);
    }
}
