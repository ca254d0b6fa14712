/*
 * Gives each thread its own lazily created java.util.Random.
 */
package random;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    public Random initialValue() {
        return new Random();
    }
}
