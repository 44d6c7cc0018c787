package unnamed;

/**
 * A version that is announced but not yet confirmed; any later version replaces it.
 */
public final class PendingVersion extends Version {
    public PendingVersion(long number) {
        super(number);
    }
}
