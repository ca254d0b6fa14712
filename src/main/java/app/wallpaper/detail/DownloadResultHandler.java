package app.wallpaper.detail;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.AppScope;
import util.ErrorHandler;

/**
 * Receives the download's result and starts DownloadDismissCoroutine with it and the dialog on the
 * application-wide scope, so the work is not tied to the caller's lifecycle.
 */
public final class DownloadResultHandler extends Lambda implements Function1 {
    /**
     * The dialog stays referenced until the launched coroutine ends, since it is handed on to it.
     */
    public final LoadingDialog dialog;

    public DownloadResultHandler(LoadingDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // A null result throws on unboxing before anything launches. The launch uses the main
        // dispatcher, so the dismiss coroutine may touch the dialog.
        boolean success = (Boolean) obj;
        // Built with a null second argument, so errors in this launch get no extra callback.
        ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, null);
        // Launched on AppScope.scope rather than a view scope, so it keeps running after the
        // screen closes.
        BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher), CoroutineStart.DEFAULT,
                new DownloadDismissCoroutine(null, dialog, success));
        return Unit.INSTANCE;
    }
}
