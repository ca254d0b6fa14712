/*
 * Requests the next page from the detail view model when the refresh layout loads more, passing
 * the wallpaper now shown.
 */
package app.wallpaper.detail;

import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public final class RefreshListener extends RefreshingListenerAdapter {
  
  public final WallpaperDetailFragmentView view;
  
  @Override
  public void onLoadingMore() {
    WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) view.viewModel;
    // A missing view model drops the request; a null current wallpaper is passed on unchanged.
    if (viewModel != null) {
      WallpaperBean wallpaper = view.getCurrentWallpaper();
      viewModel.loadMoreData(wallpaper);
    }
  }

  public RefreshListener(WallpaperDetailFragmentView detailView) {
    super();
    view = detailView;
  }
}
