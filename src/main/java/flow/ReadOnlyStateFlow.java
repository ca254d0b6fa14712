/*
 * Wraps a StateFlow and passes each collect call straight to it, so callers get collection only
 * and not the wrapped object itself.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

public final class ReadOnlyStateFlow<T> implements StateFlow<T>, Flow<T> {
    public final StateFlow<T> delegate;

    public ReadOnlyStateFlow(StateFlow<? extends T> delegate, Job job) {
        this.delegate = (StateFlow<T>) delegate;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }
}
