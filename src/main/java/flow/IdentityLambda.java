/*
 * A single shared one-argument Kotlin function that returns its input unchanged; FlowKt exposes it
 * as IDENTITY.
 */
package flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda extends Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityLambda INSTANCE = new IdentityLambda();

    @Override
    public final Object invoke(Object x) {
        return x;
    }

    public IdentityLambda() {
        super(1);
    }
}
