package util;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler that hands the failure to onError (when one is given) instead of
 * crashing the app.
 */
public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1<? super Throwable, Unit> onError;

    public ErrorHandler(CoroutineExceptionHandler.Key key, Function1<? super Throwable, Unit> onError) {
        // The key must be CoroutineExceptionHandler.Key for coroutines to find this element as
        // their handler.
        super(key);
        this.onError = onError;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // With no onError the failure is swallowed: nothing is logged or rethrown.
        if (this.onError != null) {
            this.onError.invoke(exception);
        }
    }
}
