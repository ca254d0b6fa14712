/*
 * Receives the outcome of a wallpaper download. On success it sets the saved file as the wallpaper
 * for the stored target, handing the caller's result callback through. On failure it reports FAIL
 * to that callback from a coroutine on the main dispatcher. It carries every argument setWallpaper
 * needs, so the download step can finish the apply without returning to the caller.
 */
package app.wallpaper.detail;

import kotlinx.coroutines.CoroutineStart;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.wallpaper.WallpaperLoader;
import kotlinx.coroutines.BuildersKt;
import util.AppScope;
import util.ErrorHandler;

public final  class SaveWallpaperCallback extends Lambda  implements Function1 {
  
  public final WallpaperDetailViewModel viewModel;
  
  public final Context context;
  
  public final String filePath;
  
  public final int target;
  
  public final Function1<WallpaperLoader.SetResult, Unit> callback;
  
  @Override
  public Object invoke(Object downloaded) {
    // The argument must be a Boolean; unboxing null would throw.
    if ((Boolean) downloaded) {
      // This is the same call the cached-file path makes, so both paths report through one
      // callback.
      viewModel.setWallpaper(context, filePath, target, this.callback);
    } else {
      ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, null);
      // The app-wide scope is used, so the failure report still runs after the fragment is gone.
      // Report the failure on the main dispatcher.
      BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher), CoroutineStart.DEFAULT, new DownloadFailedCoroutine(null, callback));
    }
    return Unit.INSTANCE;
  }

  public SaveWallpaperCallback(WallpaperDetailViewModel viewModel, Context appContext, String path, int wallpaperTarget, Function1<? super WallpaperLoader.SetResult, Unit> onResult) {
    super(1);
    this.viewModel = viewModel;
    context = appContext;
    filePath = path;
    target = wallpaperTarget;
    callback = (Function1<WallpaperLoader.SetResult, Unit>) onResult;
  }
}
