package random;

import marker.ConstructorMarker;

import platform.PlatformSupport;

import java.io.Serializable;

public abstract class Renderer {
    public static final DefaultRandom defaultInstance = new DefaultRandom(null);
    /**
     * Resolved once at class load. DefaultRandom reads it on every call, so a null here makes
     * every nextInt() throw.
     */
    public static final Renderer platformImpl = PlatformSupport.implementation.defaultRandom();

    public abstract int nextInt();

    /* Shared instance that forwards every call to the platform implementation. */
    public static final class DefaultRandom extends Renderer implements Serializable {
        public DefaultRandom(ConstructorMarker marker) {
        }

        @Override
        public int nextInt() {
            // Holds no state of its own, so all instances behave identically.
            return Renderer.platformImpl.nextInt();
        }
    }
}
