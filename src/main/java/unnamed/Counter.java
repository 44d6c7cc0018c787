package unnamed;

/**
 * The number of the latest emission.
 */
public final class Counter {
    public int current;
}
