package unnamed;

/**
 * A color, a packed offset and a float; ArgDispatcher's last kind saves the three.
 */
public final class TripleRecord {
    public final long first;
    public final long second;
    public final float third;

    public TripleRecord(long first, long second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
