package unnamed;

/**
 * The default random source: the calling thread's generator.
 */
public final class RandomHolder {
    public static final RandomDefault DEFAULT = new RandomDefault();
    public static final PlatformRandom source = new ThreadLocalRandomProvider();

    private RandomHolder() {
    }
}
