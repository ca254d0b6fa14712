/*
 * Error handler for the set-wallpaper coroutine. It logs the error message, then launches
 * SetResultCoroutine with the caller's callback in the app-wide scope on the main dispatcher, so
 * the failure is still passed back on the main thread.
 */
package app.wallpaper.detail;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import util.AppScope;
import util.ErrorHandler;
import util.LogHelper;
import app.wallpaper.WallpaperLoader;

public final class SetWallpaperErrorHandler extends Lambda implements Function1 {
   public final Function1<WallpaperLoader.SetResult, Unit> callback;

   public SetWallpaperErrorHandler(Function1<? super WallpaperLoader.SetResult, Unit> callback) {
      super(1);
      this.callback = (Function1<WallpaperLoader.SetResult, Unit>) callback;
   }

   @Override
   public Object invoke(Object value) {
      Throwable error = (Throwable) value;
      Intrinsics.checkParameterIsNotNull(error, "it");
      LogHelper.logInfo("WallpaperDetailFragmentVM", "设置壁纸发生异常 " + error.getMessage());
      // This follow-up launch gets an ErrorHandler built with null in place of a handler function.
      // The other launches here pass a logger or a callback wrapper.
      ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, null);
      BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher),
              CoroutineStart.DEFAULT,
              new SetResultCoroutine(null, callback));
      return Unit.INSTANCE;
   }
}
