package app.coroutines;

import core.Delay;
import core.MainCoroutineDispatcher;
import reflect.Name;

public abstract class AbstractMainDispatcher extends MainCoroutineDispatcher implements Delay {
    public AbstractMainDispatcher() {
    }

    /**
     * The name is ignored, so both constructors behave the same.
     */
    public AbstractMainDispatcher(Name name) {
        this();
    }
}
