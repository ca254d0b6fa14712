package app.wallpaper.detail;

import base.Unit;
import continuations.CoroutineContext;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import dispatching.MainDispatcherLoader;
import functions.Function1;
import lambdas.Lambda;
import launching.CoroutineLauncher;
import support.Intrinsics;
import util.AppScopeHolder;
import util.ErrorHandler;
import util.LogHelper;
import app.wallpaper.WallpaperLoader;

/**
 * Exception handler for SetWallpaperCoroutine. It logs the error, then reports the failure from
 * the main dispatcher.
 */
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
      LogHelper logHelper = LogHelper.instance;
      LogHelper.logInfo("WallpaperDetailFragmentVM", "设置壁纸发生异常 " + error.getMessage());
      Function1<WallpaperLoader.SetResult, Unit> callback = this.callback;
      CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key.INSTANCE;
      // The report coroutine gets no error handler of its own, so a failure inside it is not
      // caught here.
      ErrorHandler handler = new ErrorHandler(key, null);
      CoroutineScope appScope = AppScopeHolder.scope;
      CoroutineDispatcher dispatcher = Dispatchers.a;
      CoroutineLauncher.launch(appScope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher),
              0,
              new SetResultCoroutine(null, callback), 2, null);
      return Unit.INSTANCE;
   }
}
