package sdkfactory;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * SDK-aware factory that decides which generator to use at runtime.
 */
public class SdkAwareRandomFactory extends JDK7PlatformImplementations {
    /**
     * Picks the generator on each call from the SDK level read once by the holder.
     */
    @Override
    public Random defaultPlatformRandom() {
        // Each call returns a new generator; only the SDK check is cached.
        Integer sdkInt = SdkVersionHolder.sdkInt;

        // an unknown SDK level (not running on Android) also picks the modern generator
        boolean useModernRandom = sdkInt == null || sdkInt >= 34;

        // Levels 34 and above, or unknown, get the modern generator; anything lower gets the legacy
        // one.
        return useModernRandom
                ? new PlatformThreadLocalRandom()
                : new FallbackThreadLocalRandom();
    }

    /**
     * Holder that reads the android.os.Build.VERSION.SDK_INT field by reflection
     * when first used.
     */
    public static final class SdkVersionHolder {
        /**
         * Null when the Build class is absent or reports a non-positive value.
         */
        public static final Integer sdkInt;

        static {
            // Stays null unless the reflective read yields an Integer.
            Integer sdk = null;
            // Class.forName loads Build's nested VERSION class; getField needs a public field, and
            // get(null) reads it as a static.
            try {
                // SDK_INT is an int, so autoboxing will give us an Integer, validate at runtime.
                Object v = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                // Guards against the field holding something other than an Integer.
                if (v instanceof Integer) {
                    // SDK_INT 33 is kept as 33, which picks the legacy generator; 34 picks the
                    // modern one.
                    sdk = (Integer) v;
                }
            } catch (Throwable ignored) {
                // Any failure, including a missing class, is treated as an unknown level.
                sdk = null;
            }

            // Zero or negative values count as unknown, so they also pick the modern generator.
            sdkInt = (sdk != null && sdk > 0) ? sdk : null;
        }
    }
}
