package unnamed;

/**
 * The last version; nothing replaces it.
 */
public final class FinalVersion extends Version {
    public FinalVersion(long number) {
        super(number);
    }
}
