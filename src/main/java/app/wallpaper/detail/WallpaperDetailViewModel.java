/*
 * Backs the wallpaper detail screen. It holds the displayed list, the paging flags and a StateFlow
 * of ShowEvent values that the UI reads. downloadImg fetches the full image with Glide and hands
 * it to DownloadTarget to save. loadMoreData starts the next page load after several guards, and
 * setWallpaper normalises the type and applies it on the IO dispatcher. All three launch into the
 * app-wide scope, but only the load job is stored, so onCleared cancels only that one.
 */
package app.wallpaper.detail;

import kotlinx.coroutines.CoroutineStart;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lemon.wallpaper.bean.WallpaperBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import detail.WallpaperDetailManager;
import kotlin.jvm.internal.Intrinsics;
import util.AppScope;
import util.ErrorHandler;
import util.LogHelper;
import util.NetworkMonitor;
import util.ErrorHandler;
import app.wallpaper.WallpaperLoader;

/** 壁纸详情页：处理数据加载、下载、设置壁纸 */
public final class WallpaperDetailViewModel extends AndroidViewModel {
   public boolean isLoading;
   public int page = 1;
   public boolean hasMore;
   public final List<Object> dataList = new ArrayList<>();
   public Job loadJob;
   /**
    * Starts as null. Each setValue replaces the previous event, so collectors see the latest state
    * rather than a queue of events.
    */
   public final MutableStateFlow<ShowEvent> uiState = StateFlowKt.MutableStateFlow(null);

   public WallpaperDetailViewModel(Application app) {
      super(app);
      Intrinsics.checkParameterIsNotNull(app, "app");
   }

   @Override
   public void onCleared() {
      Job job = this.loadJob;
      if (job != null) {
         job.cancel(null);
      }

   }

   public final void downloadImg(Context context, WallpaperBean bean, Function1<? super Boolean, Unit> callback) {
      WallpaperBean.ImageInfoBean imageInfo = bean.getImageInfo();
      DownloadTarget target = null;
      if (imageInfo != null) {
         String url = imageInfo.getUrl();
         if (url != null) {
            // Integer.MIN_VALUE is Glide's original-size value, so the bitmap is decoded at full
            // size. Skipping the memory cache keeps it out of Glide's in-memory cache.
            RequestBuilder<Bitmap> request = Glide.with(context)
                  .asBitmap().skipMemoryCache(true).override(Integer.MIN_VALUE).load(url);
            target = new DownloadTarget(url, context, this, bean, callback);
            request.into(target);
         }
      }

      // A bean without image info or URL never starts a request, and the callback gets false right
      // away.
      if (target == null) {
         callback.invoke(Boolean.FALSE);
      }

   }

   public final void loadMoreData(WallpaperBean bean) {
      // Guards in order: non-default mode, no more pages, a load already running, then no network.
      // Each one stops the load, and only the network case sends an error event to the UI.
      if (!WallpaperDetailManager.INSTANCE.isModeDefault()) {
         LogHelper.logVerbose("WallpaperDetailFragmentVM", "水平滑动，不支持加载更多数据");
      } else if (!this.hasMore) {
         LogHelper.logVerbose("WallpaperDetailFragmentVM", "没有更多数据了");
      } else if (!this.isLoading) {
         LogHelper.logVerbose("WallpaperDetailFragmentVM", "触发加载更多 mPage = " + this.page);
         if (!NetworkMonitor.getInstance().isConnected()) {
            this.uiState.setValue(new ShowEvent.ShowLoadMoreErrorEvent(0L, 1));
         } else {
            LogHelper.logVerbose("WallpaperDetailFragmentVM", "loadMoreData() 加载更多");
            Unit launched = null;
            if (bean != null) {
               // Any previous load job is cancelled before the new one is stored. loadJob always
               // holds the newest load, which is the one onCleared cancels.
               Job job = this.loadJob;
               if (job != null) {
                  job.cancel(null);
               }

               LoadDataErrorHandler errorHandler = new LoadDataErrorHandler(this);
               ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, errorHandler);
               this.loadJob = BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher), CoroutineStart.DEFAULT, new LoadMoreCoroutine(null, this, bean));
               launched = Unit.INSTANCE;
            }

            // launched stays null only when bean is null. That case is reported as a load-more
            // error and the loading flag is cleared.
            if (launched == null) {
               this.uiState.setValue(new ShowEvent.ShowLoadMoreErrorEvent(0L, 1));
               this.isLoading = false;
            }
         }
      }

   }

   public final void setWallpaper(Context context, String path, int type, Function1<? super WallpaperLoader.SetResult, Unit> callback) {
      LogHelper.logVerbose("WallpaperDetailFragmentVM", "doSetWallpaper() type = " + type);
      // Types 1, 2 and 3 keep their value and any other type becomes 1, so type 0 or 7 gives flag
      // 1.
      if (type != 1) {
         if (type != 2) {
            if (type == 3) {
               type = 3;
            } else {
               type = 1;
            }
         } else {
            type = 2;
         }
      } else {
         type = 1;
      }

      LogHelper.logVerbose("WallpaperDetailFragmentVM", "doSetWallpaper() flag = " + type);
      SetWallpaperErrorHandler errorHandler = new SetWallpaperErrorHandler(callback);
      ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, errorHandler);
      // Running on the IO dispatcher keeps the wallpaper work off the main thread.
      // SetWallpaperCoroutine posts the result back to the main handler itself.
      BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, Dispatchers.getIO()), CoroutineStart.DEFAULT, new SetWallpaperCoroutine(null, context, path, type, callback));
   }
}
