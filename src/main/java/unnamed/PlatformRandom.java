package unnamed;

import java.util.Random;

/**
 * A source of random numbers backed by a platform generator.
 */
public abstract class PlatformRandom {
    public abstract Random getImpl();
}
