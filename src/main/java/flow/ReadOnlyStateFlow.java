package flow;

import kotlin.coroutines.Continuation;

import n6.y0_2;

/**
 * Wrapper that exposes only the StateFlow view, so holders cannot call setValue.
 */
public final class ReadOnlyStateFlow<T> implements StateFlow<T>, Flow<T> {
    public final StateFlow<T> delegate;

    public ReadOnlyStateFlow(StateFlow<? extends T> delegate, y0_2 job) {
        this.delegate = (StateFlow<T>) delegate;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collection is forwarded unchanged to the wrapped flow.
        return delegate.collect(collector, continuation);
    }
}
