/*
 * A shared two-argument Kotlin function that returns whether its arguments are equal through
 * Intrinsics.areEqual, which also handles nulls; FlowKt exposes it as EQUALS.
 */
package flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualityLambda extends Lambda implements Function2 {
    public static final EqualityLambda INSTANCE = new EqualityLambda();

    @Override
    public Object invoke(Object p1, Object p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    public EqualityLambda() {
        super(2);
    }
}
