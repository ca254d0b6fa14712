package app.wallpaper.detail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import util.LogHelper;

/**
 * Coroutine error handler of the collect call: the callback is told the call failed, with the
 * stored flag as its second value.
 */
public final class CollectErrorHandler extends Lambda implements Function1 {
  
  public final Function2<Boolean, Boolean, Unit> callback;
  
  public final boolean collect;
  
  @Override
  public Object invoke(Object value) {
    Throwable error = (Throwable) value;
    // The callback runs before logging, so a throw from it skips the log line.
    this.callback.invoke(Boolean.FALSE, collect);
    // Only the message is logged, so the stack trace is lost and a null message prints as "null".
    LogHelper.logInfo("WallpaperDetailFragmentVM", "sysDownloadSuccess() 异常: " + error.getMessage());
    return Unit.INSTANCE;
  }

  /**
   * collect is passed back as the callback's second value, and the first is always FALSE.
   */
  public CollectErrorHandler(Function2<? super Boolean, ? super Boolean, Unit> onResult, boolean collect) {
    super(1);
    // The cast only narrows the generic types, and both values passed are Booleans.
    callback = (Function2<Boolean, Boolean, Unit>) onResult;
    this.collect = collect;
  }
}
