/*
 * A Flow subtype that redeclares collect and adds no other members.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReadOnlyFlow<T> extends Flow<T> {
    @Override
    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
