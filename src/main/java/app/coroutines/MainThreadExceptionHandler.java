/*
 * A coroutine exception handler that acts only on Android API 26 and 27 (from O up to but not
 * including P). There it passes each exception to the thread's uncaught-exception pre-handler,
 * which it finds by reflection on Thread.getUncaughtExceptionPreHandler. The Method it finds, or
 * null when the method is missing or not public static, is cached in the volatile _preHandler
 * field, which holds the instance itself until the first lookup. On other API levels
 * handleException does nothing.
 */
package app.coroutines;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MainThreadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object as the unset marker, then the cached Method or null; volatile so a result
     * written by one thread is seen by others, and concurrent first calls at most repeat the
     * lookup.
     */
    private volatile Object _preHandler;

    public MainThreadExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // the reflective lookup runs once; "this" marks a lookup that has not happened yet
            Object cachedPreHandler = this._preHandler;
            Method method;
            if (cachedPreHandler != this) {
                method = (Method) cachedPreHandler;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    boolean isPublicStatic = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers());
                    // A method that is not public static cannot be invoked with a null receiver,
                    // so it is treated as absent.
                    if (!isPublicStatic) {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                this._preHandler = method;
            }
            // Exceptions thrown by invoke propagate to the caller, wrapped in a RuntimeException.
            Object invoke;
            try {
                invoke = method != null ? method.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            // A null result, or one that is not an UncaughtExceptionHandler, leaves the exception
            // unforwarded.
            Thread.UncaughtExceptionHandler preHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
