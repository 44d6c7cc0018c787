package unnamed;

public final class IconErrors {
    private IconErrors() {
    }

    /** Rejects an argument with the given message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
