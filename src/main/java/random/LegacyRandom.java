/*
 * Supplies JvmRandom with a per-thread java.util.Random so threads do not share one generator.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class LegacyRandom extends JvmRandom {
    public final RandomThreadLocal storage = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        Random random = this.storage.get();
        // Fails fast if the storage yields null.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
