package app.coroutines;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AbstractMainDispatcher extends MainCoroutineDispatcher implements Delay {
    public AbstractMainDispatcher() {
    }

    /**
     * The marker is ignored, so both constructors behave the same.
     */
    public AbstractMainDispatcher(DefaultConstructorMarker marker) {
        this();
    }
}
