package unnamed;

/**
 * A confirmed version; only a newer number replaces it.
 */
public final class KnownVersion extends Version {
    public KnownVersion(long number) {
        super(number);
    }
}
