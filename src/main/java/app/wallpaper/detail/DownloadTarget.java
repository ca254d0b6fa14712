/*
 * Glide target that receives the downloaded wallpaper bitmap and passes it on for saving. When
 * Glide delivers the resource, it launches SaveImageCoroutine in the app-wide scope on the main
 * dispatcher, with the URL, context, view model, bean and callback it was built with. A
 * DownloadImageErrorHandler is attached to that launch, so an exception while saving is logged and
 * turned into callback(false).
 */
package app.wallpaper.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lemon.wallpaper.bean.WallpaperBean;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import util.AppScope;
import util.ErrorHandler;

/**
 * 获取下载图片资源
 */
public final class DownloadTarget extends CustomTarget {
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
        // The resource is cast to Bitmap because the request in downloadImg is built with
        // asBitmap(); a null resource fails the check.
        Intrinsics.checkNotNullParameter((Bitmap) resource, "resource");
        Bitmap bitmap = (Bitmap) resource;
        DownloadImageErrorHandler errorHandler = new DownloadImageErrorHandler(callback);
        ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, errorHandler);
        BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher),
                CoroutineStart.DEFAULT,
                new SaveImageCoroutine(null, downloadUrl, context, bitmap,
                        viewModel, wallpaper, callback));
    }

    /**
     * Nothing from the load is kept in this target, so there is nothing to release when Glide
     * clears it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
