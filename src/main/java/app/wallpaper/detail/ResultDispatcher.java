/*
 * Runnable that delivers a wallpaper-set result to a callback. SetWallpaperCoroutine posts it to
 * the main handler, so the callback runs there and not on the IO thread. A null result fails the
 * check in run() before the callback is called.
 */
package app.wallpaper.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.wallpaper.WallpaperLoader;

public final class ResultDispatcher implements Runnable {
   public final Function1<WallpaperLoader.SetResult, Unit> callback;
   public final WallpaperLoader.SetResult result;

   public ResultDispatcher(Function1<? super WallpaperLoader.SetResult, Unit> callback, WallpaperLoader.SetResult result) {
      this.callback = (Function1<WallpaperLoader.SetResult, Unit>) callback;
      this.result = result;
   }

   @Override
   public final void run() {
      Intrinsics.checkExpressionValueIsNotNull(result, "result");
      callback.invoke(result);
   }
}
