/*
 * Gives JvmRandom the current thread's ThreadLocalRandom as its Random source.
 */
package app.random;

import random.JvmRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ModernRenderer extends JvmRandom {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
