/*
 * Base for int generators, with a shared default instance whose calls go to the Kotlin platform
 * random chosen at class load.
 */
package random;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class AbstractRandom {
    public static final DefaultRandom defaultInstance = new DefaultRandom(null);
    /**
     * Resolved once during static initialization and shared by every DefaultRandom call.
     */
    public static final kotlin.random.Random platformImpl = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public abstract int nextInt();

    /* Shared instance that forwards every call to the platform implementation. */
    public static final class DefaultRandom extends AbstractRandom implements Serializable {
        /**
         * The marker is ignored; construction needs no state.
         */
        public DefaultRandom(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt() {
            return AbstractRandom.platformImpl.nextInt();
        }
    }
}
