package app.wallpaper.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lemon.wallpaper.bean.WallpaperBean;

import base.Unit;
import continuations.CoroutineContext;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import dispatching.MainDispatcherLoader;
import functions.Function1;
import launching.CoroutineLauncher;
import support.Intrinsics;
import target.ResourceTarget;
import transition.Transition;
import util.AppScopeHolder;
import util.ErrorHandler;

/**
 * 获取下载图片资源
 */
public final class DownloadTarget extends ResourceTarget {
    public final String downloadUrl;
    public final Context context;
    public final WallpaperDetailViewModel viewModel;
    public final WallpaperBean wallpaper;
    public final Function1<Boolean, Unit> callback;

    public DownloadTarget(
            String downloadUrl,
            Context context,
            WallpaperDetailViewModel viewModel,
            WallpaperBean wallpaper,
            Function1<? super Boolean, Unit> callback) {
        super();
        this.downloadUrl = downloadUrl;
        this.context = context;
        this.viewModel = viewModel;
        this.wallpaper = wallpaper;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource must be a Bitmap because the request asks for bitmaps; any other type fails
        // this cast.
        Intrinsics.checkParameterIsNotNull((Bitmap) resource, "resource");
        String downloadUrl = this.downloadUrl;
        Context context = this.context;
        Bitmap bitmap = (Bitmap) resource;
        WallpaperDetailViewModel viewModel = this.viewModel;
        WallpaperBean bean = this.wallpaper;
        Function1<Boolean, Unit> callback = this.callback;
        // Any exception from the save is turned into callback(false) by this handler.
        DownloadErrorHandler2 errorHandler = new DownloadErrorHandler2(callback);
        int handlerFlag = CoroutineExceptionHandler.a;
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key.INSTANCE;
        ErrorHandler handler = new ErrorHandler(key, errorHandler);
        CoroutineScope appScope = AppScopeHolder.scope;
        CoroutineDispatcher dispatcher = Dispatchers.a;
        // This runs on the main dispatcher in the app-wide scope, so the save continues even if
        // the screen closes.
        CoroutineLauncher.launch(appScope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher),
                0,
                new SaveImageCoroutine(null, downloadUrl, context, bitmap,
                        viewModel, bean, callback), 2, null);
    }

    /**
     * There is nothing to release, because the bitmap is handed off to the coroutine and not kept
     * here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
