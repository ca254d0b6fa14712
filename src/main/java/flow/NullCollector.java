/*
 * A collector whose emit never returns normally; each call throws.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NullCollector implements FlowCollector<Object> {
    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
