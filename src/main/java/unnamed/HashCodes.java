package unnamed;

public final class HashCodes {
    private HashCodes() {
    }

    /** One step of a 31-based hash: the value added to the running hash, then multiplied. */
    public static int add(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
