/*
 * Error handler for the load-more coroutine. It logs the error, publishes a load-more error event
 * to the view model's UI state, and clears the view model's loading flag so that a later
 * loadMoreData call is not turned away.
 */
package app.wallpaper.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import util.LogHelper;

public final class LoadDataErrorHandler extends Lambda implements Function1 {
   public final WallpaperDetailViewModel viewModel;

   public LoadDataErrorHandler(WallpaperDetailViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object value) {
      Throwable error = (Throwable) value;
      Intrinsics.checkParameterIsNotNull(error, "it");
      LogHelper.logInfo("WallpaperDetailFragmentVM", "loadData 数据发生异常: " + error);
      this.viewModel.uiState.setValue(new ShowEvent.ShowLoadMoreErrorEvent(0L, 1));
      this.viewModel.isLoading = false;
      return Unit.INSTANCE;
   }
}
