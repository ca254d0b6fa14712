package random;

import java.util.Random;

/**
 * Adapts a java.util.Random, supplied by each subclass, to the AbstractRandom contract.
 */
public abstract class JvmRandom extends AbstractRandom {
    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
