package util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy NetworkMonitor singleton. It runs only once, under the lazy's synchronized
 * mode.
 */
public final class Holder extends Lambda implements Function0 {
    public static final Holder instance = new Holder();

    public Holder() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new NetworkMonitor(null);
    }
}
