/*
 * Builds the main-thread coroutine dispatcher that kotlinx.coroutines looks up for
 * Dispatchers.Main. createDispatcher wraps the Android main Looper in an async Handler inside a
 * HandlerContext. getLoadPriority gives the rank used to choose among factories, and hintOnError
 * gives text for when creation fails.
 */
package app.coroutines;

import android.os.Looper;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class MainDispatcherFactory implements kotlinx.coroutines.internal.MainDispatcherFactory {

    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends kotlinx.coroutines.internal.MainDispatcherFactory> allFactories) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null)
            throw new IllegalStateException("The main looper is not available");
        return new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
    }

    @Override
    public int getLoadPriority() {
        return 0x3fffffff;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
