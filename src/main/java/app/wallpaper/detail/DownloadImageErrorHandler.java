/*
 * Error handler for the image-save coroutine. It logs the error message and calls the stored
 * callback with false, so the caller gets a result even when saving throws.
 */
package app.wallpaper.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import util.LogHelper;

public final class DownloadImageErrorHandler extends Lambda implements Function1 {
   public final Function1<Boolean, Unit> callback;

   public DownloadImageErrorHandler(Function1<? super Boolean, Unit> callback) {
      super(1);
      this.callback = (Function1<Boolean, Unit>) callback;
   }

   @Override
   public Object invoke(Object value) {
      Throwable error = (Throwable) value;
      // A null throwable fails this check before anything is logged.
      Intrinsics.checkParameterIsNotNull(error, "it");
      LogHelper.logInfo("WallpaperDetailFragmentVM", "downloadImg() 异常: " + error.getMessage());
      this.callback.invoke(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
