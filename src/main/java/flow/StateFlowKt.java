package flow;

import s6.b0_2;

public final class StateFlowKt {
    /**
     * NONE and PENDING are distinct objects, and compareAndSet matches them by reference, not by
     * name.
     */
    public static final b0_2 NONE = new b0_2("NONE", 0);
    public static final b0_2 PENDING = new b0_2("PENDING", 0);

    public static final <T> MutableStateFlow<T> createStateFlow(T value) {
        return new MutableStateFlowImpl<>(r6.i_2.a);
    }
}
