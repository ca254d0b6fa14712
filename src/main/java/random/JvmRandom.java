package random;

import java.util.Random;

/**
 * Adapts a java.util.Random, supplied by each subclass, to the Renderer contract.
 */
public abstract class JvmRandom extends Renderer {
    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
