/*
 * Shared function constants: IDENTITY returns its argument, and EQUALS compares two values with
 * Kotlin equality.
 */
package flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowKt {
    public static final Function1<Object, Object> IDENTITY = IdentityLambda.INSTANCE;
    public static final Function2<Object, Object, Boolean> EQUALS = EqualityLambda.INSTANCE;
}
