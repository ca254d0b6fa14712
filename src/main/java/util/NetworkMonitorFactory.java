/*
 * Kotlin zero-argument function object whose invoke builds a new NetworkMonitor through the marker
 * constructor. NetworkMonitor's lazy holder calls it to create the shared instance.
 */
package util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkMonitorFactory extends Lambda implements Function0 {
    public static final NetworkMonitorFactory instance = new NetworkMonitorFactory();

    public NetworkMonitorFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new NetworkMonitor(null);
    }
}
