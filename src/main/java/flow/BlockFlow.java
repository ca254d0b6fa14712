/*
 * A base for channel-backed flows that carry a producer block, a suspending function that receives
 * a ProducerScope. The context, capacity and overflow policy go straight to ChannelFlow, and
 * toString wraps the block's description as "block[...] -> " followed by ChannelFlow's own text.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public abstract class BlockFlow<T> extends ChannelFlow<T> {
    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The unchecked cast only narrows the wildcard type of the block; no check happens at run
        // time.
        this.block = (Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object>) block;
    }

    @Override
    public String toString() {
        StringBuilder description = new StringBuilder("block[");
        description.append(this.block);
        description.append("] -> ");
        description.append(super.toString());
        return description.toString();
    }
}
