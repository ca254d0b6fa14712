package flow;

import androidx.activity.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Flow built from a suspending block. Context, capacity and overflow policy are passed unchanged
 * to the base class.
 */
public class BlockFlow<T> extends r6.f_2<T> {
    public final Function2<p6.o_2<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super p6.o_2<? super T>, ? super Continuation<? super Unit>, ? extends Object> block, CoroutineContext context, int capacity, p6.a_2 onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // Unchecked cast that narrows the wildcards so the block can be invoked directly.
        this.block = (Function2<p6.o_2<? super T>, Continuation<? super Unit>, Object>) block;
    }

    @Override
    public String toString() {
        // The block's own description is prefixed to the base description.
        StringBuilder description = e_2.a("block[");
        description.append(this.block);
        description.append("] -> ");
        description.append(super.toString());
        return description.toString();
    }
}
