package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Per-collector slot. _state is null when free, NONE when claimed and idle, or the waiter
 * installed by await.
 */
public final class StateFlowImpl extends r6.c_2 {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public boolean a(Object flow) {
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        boolean allocated;
        if (updater.get(this) != null) {
            allocated = false;
        } else {
            updater.set(this, StateFlowKt.NONE);
            allocated = true;
        }
        return allocated;
    }

    public final Object await(Continuation<? super Unit> continuation) {
        n6.g_2 cancellable = new n6.g_2<>(androidx.activity.o_2.j(continuation), 1);
        cancellable.z();
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        // Suspends only if the state is still NONE. Otherwise the waiter resumes at once, so a
        // signal that arrived earlier is not lost.
        if (!updater.compareAndSet(this, StateFlowKt.NONE, cancellable)) {
            cancellable.p(Unit.INSTANCE);
        }

        Object result = cancellable.x();
        // Passes the suspension marker through. Any other result means the await finished without
        // suspending.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Continuation<Unit>[] c(Object flow) {
        // Frees the slot by resetting the state to null.
        STATE_UPDATER.set(this, null);
        return r6.b_2.a;
    }
}
