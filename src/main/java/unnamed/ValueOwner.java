package unnamed;

/**
 * Remembers the last values applied, one slot per variant.
 */
public final class ValueOwner {
    public PendingValue firstValue;
    public PendingValue secondValue;
}
