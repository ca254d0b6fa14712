/*
 * Handles a tap on the collect button of the wallpaper detail screen. It decides whether to
 * collect or un-collect the wallpaper being shown and launches that request as a coroutine. The
 * wallpaper's current flag picks the direction. A CollectResultHandler built here later receives
 * the outcome, and a CollectErrorHandler wrapping that same handler and direction becomes the
 * coroutine's exception handler.
 */
package app.wallpaper.detail;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.view.View;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.AppScope;
import util.ErrorHandler;
import util.LogHelper;
import util.NetworkMonitor;
import util.ToastKt;

public final class CollectClickListener extends Lambda implements Function1 {
    public final WallpaperDetailFragmentView view;

    public CollectClickListener(WallpaperDetailFragmentView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // When the device is offline the tap ends here with a toast, and no request is made.
        if (!NetworkMonitor.getInstance().isConnected()) {
            ToastKt.showToast(R.string.string_network_error);
        } else {
            WallpaperBean currentWallpaper = this.view.getCurrentWallpaper();
            // The tap ends with no feedback if there is no current wallpaper, if the view model is
            // null or if the image info is missing.
            if (currentWallpaper != null) {
                WallpaperBean.BaseInfoBean baseInfo = currentWallpaper.getBaseInfo();
                LogHelper.logDebug(view.getClassName(), "点击收藏，当前收藏状态" + " = " + (baseInfo != null ? Integer.valueOf(baseInfo.getIsCollect()) : null));
                if (view.viewModel != null) {
                    WallpaperBean.BaseInfoBean currentBaseInfo = currentWallpaper.getBaseInfo();
                    // Collect when the wallpaper is not collected yet, otherwise cancel
                    boolean collect = currentBaseInfo != null && currentBaseInfo.getIsCollect() == 0;
                    // A null base info also gives collect false, so the request becomes a cancel.
                    // For example, isCollect 0 gives a collect request and isCollect 1 gives a
                    // cancel.
                    CollectResultHandler resultHandler = new CollectResultHandler(currentWallpaper, view);
                    WallpaperBean.ImageInfoBean imageInfo = currentWallpaper.getImageInfo();
                    if (imageInfo != null) {
                        long id = imageInfo.getId();
                        CollectErrorHandler errorHandler = new CollectErrorHandler(resultHandler, collect);
                        ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, errorHandler);
                        // Launched on AppScope.scope, with the error handler added to the main
                        // dispatcher. The coroutine receives the direction, the image id, the
                        // result handler and the same wallpaper object.
                        BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher), CoroutineStart.DEFAULT,
                                new CollectFavoriteCoroutine(null, collect, id, resultHandler, currentWallpaper));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
