package app.coroutines;

import android.os.Looper;

import java.util.List;

import core.MainCoroutineDispatcher;

import internal.DispatcherFactory;

public final class MainDispatcherFactory implements DispatcherFactory {

    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends DispatcherFactory> allFactories) {
        Looper mainLooper = Looper.getMainLooper();
        // Without a main looper, no main dispatcher can be built, so creation fails instead.
        if (mainLooper == null)
            throw new IllegalStateException("The main looper is not available");
        return new HandlerContext(HandlersKt.createAsync(mainLooper, true), null, false);
    }

    @Override
    public int getLoadPriority() {
        // Equal to Integer.MAX_VALUE / 2, which is a high load priority among dispatcher
        // factories.
        return 0x3fffffff;
    }

    @Override
    public String getHintMessage() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
