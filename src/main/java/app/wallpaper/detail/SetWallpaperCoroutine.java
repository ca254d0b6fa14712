/*
 * Applies a wallpaper off the main thread and hands the result back to the main thread. For flags
 * 2 and 3 it first tries WallpaperOpener.openWallpaperViewer and falls back to
 * WallpaperLoader.setWallpaper when that returns false. Any other flag calls setWallpaper
 * directly. The result is wrapped in a ResultDispatcher and posted to the shared main handler.
 */
package app.wallpaper.detail;

import kotlin.ResultKt;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.MainHandler;
import app.wallpaper.WallpaperLoader;
import app.wallpaper.WallpaperOpener;

@DebugMetadata(c = "com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentVM$setWallpaper$$inlined$handleIO$1", f = "WallpaperDetailFragmentVM.kt", l = {}, m = "invokeSuspend")
public final class SetWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Context context;
   public final String path;
   public final int flag;
   public final Function1 callback;

   public SetWallpaperCoroutine(Continuation completion, Context context, String path, int flag, Function1 callback) {
      super(2, completion);
      this.context = context;
      this.path = path;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SetWallpaperCoroutine coroutine = new SetWallpaperCoroutine(completion, this.context, this.path, this.flag, this.callback);
      coroutine.scope = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) value;
      Continuation continuation = (Continuation) completion;
      SetWallpaperCoroutine coroutine = new SetWallpaperCoroutine(continuation, this.context, this.path, this.flag, this.callback);
      coroutine.scope = coroutineScope;
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      WallpaperLoader.SetResult setResult;
      // Traced cases: flag 1 returns the result of setWallpaper with flag 1. Flag 2 returns
      // UNCHECK when the viewer opens, otherwise the result of setWallpaper with flag 2. Flag 3
      // first calls setWallpaper with flag 1 and ignores its result. It then returns UNCHECK if
      // the viewer opens, otherwise the result of setWallpaper with flag 2.
      if (flag != 3 && flag != 2) {
         setResult = WallpaperLoader.setWallpaper(context, path, true, flag);
      } else {
         setResult = WallpaperLoader.SetResult.UNCHECK;
         if (flag == 2) {
            if (!WallpaperOpener.openWallpaperViewer(context, path)) {
               setResult = WallpaperLoader.setWallpaper(context, path, true, flag);
            }
         } else {
            WallpaperLoader.setWallpaper(context, path, true, 1);
            if (!WallpaperOpener.openWallpaperViewer(context, path)) {
               setResult = WallpaperLoader.setWallpaper(context, path, true, 2);
            }
         }
      }

      ResultDispatcher dispatcher = new ResultDispatcher(this.callback, setResult);
      // Posting instead of calling directly moves the callback onto the shared main handler's
      // thread. The view model launches this coroutine on the IO dispatcher.
      MainHandler.handler.post(dispatcher);
      return Unit.INSTANCE;
   }
}
