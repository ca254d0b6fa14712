/*
 * A suspend lambda whose body reports a failed wallpaper set: once resumed without an error, it
 * calls the callback with SetResult.FAIL. create makes a fresh instance for each launch and keeps
 * the given coroutine scope in the scope field. invoke creates such an instance and runs its body
 * at once with Unit.
 */
package app.wallpaper.detail;

import kotlin.ResultKt;
import app.wallpaper.WallpaperLoader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentVM$setWallpaper$2$invoke$$inlined$handleUI$default$1", f = "WallpaperDetailFragmentVM.kt", l = {}, m = "invokeSuspend")
public final class SetResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Function1 callback;

    public SetResultCoroutine(Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        SetResultCoroutine coroutine = new SetResultCoroutine(completion, callback);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SetResultCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, so the callback is skipped.
        ResultKt.throwOnFailure(obj);
        callback.invoke(WallpaperLoader.SetResult.FAIL);
        return Unit.INSTANCE;
    }
}
