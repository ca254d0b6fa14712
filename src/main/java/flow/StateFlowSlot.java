/*
 * A per-collector slot for a state flow, kept in one atomically updated _state field. The field is
 * null while the slot is free, and allocateLocked claims it by writing NONE. await parks a
 * collector by putting its continuation in place of NONE. freeLocked returns the field to null and
 * has no continuations to resume.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class StateFlowSlot extends AbstractSharedFlowSlot {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public boolean allocateLocked(Object flow) {
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        boolean allocated;
        // A non-null state means the slot is already taken, so the claim fails and the state stays
        // as it is.
        if (updater.get(this) != null) {
            allocated = false;
        } else {
            updater.set(this, StateFlowKt.NONE);
            allocated = true;
        }
        return allocated;
    }

    public final Object await(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl<Unit> cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        // The swap succeeds only while the state is exactly NONE; for any other state the
        // continuation resumes at once and await returns without suspending.
        if (!updater.compareAndSet(this, StateFlowKt.NONE, cancellable)) {
            cancellable.resumeWith(Unit.INSTANCE);
        }

        Object result = cancellable.getResult();
        // COROUTINE_SUSPENDED is passed up so the caller suspends until something resumes the
        // stored continuation.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit>[] freeLocked(Object flow) {
        // Resetting to null is what lets a later allocateLocked claim this slot again.
        STATE_UPDATER.set(this, null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
