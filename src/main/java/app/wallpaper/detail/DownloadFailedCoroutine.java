/*
 * Coroutine body that reports FAIL to its stored callback; the download callback launches it when
 * a download fails. create makes a fresh instance with the same callback for each start.
 * invokeSuspend first rethrows if the coroutine resumed with a failure, then runs the callback
 * once and finishes with Unit.
 */
package app.wallpaper.detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.wallpaper.WallpaperLoader;

@DebugMetadata(c = "com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentVM$doSetWallpaper$1$1$invoke$$inlined$handleUI$default$1", f = "WallpaperDetailFragmentVM.kt", l = {}, m = "invokeSuspend")
public final class DownloadFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  
  public Object result;
  public final Function1 onFailure;
  
  @Override
  public Object invoke(Object scope, Object continuation) {
    // Calling invoke reports FAIL straight away and returns Unit without starting the new
    // instance; the check on Unit never throws.
    DownloadFailedCoroutine coroutine = new DownloadFailedCoroutine((Continuation) continuation, this.onFailure);
    coroutine.result = scope;
    Unit unit = Unit.INSTANCE;
    ResultKt.throwOnFailure(unit);
    onFailure.invoke(WallpaperLoader.SetResult.FAIL);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    ResultKt.throwOnFailure(outcome);
    onFailure.invoke(WallpaperLoader.SetResult.FAIL);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    DownloadFailedCoroutine coroutine = new DownloadFailedCoroutine(completion, onFailure);
    coroutine.result = value;
    return (Continuation) coroutine;
  }

  public DownloadFailedCoroutine(Continuation completion, Function1 failureCallback) {
    super(2, completion);
    onFailure = failureCallback;
  }
}
