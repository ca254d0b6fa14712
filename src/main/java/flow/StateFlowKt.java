/*
 * Holds the marker symbols NONE and PENDING and a factory that builds a kotlinx MutableStateFlow
 * from an initial value.
 */
package flow;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public final class StateFlowKt {
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");

    public static final <T> kotlinx.coroutines.flow.MutableStateFlow<T> createStateFlow(T value) {
        // A null initial value becomes the NULL surrogate, so the created flow holds that marker
        // and not null.
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value != null ? value : (T) NullSurrogateKt.NULL);
    }
}
