package unnamed;

public final class Delays {
    /** Milliseconds a pending value waits before it is applied. */
    public static final long DEFAULT = 300L;

    private Delays() {
    }
}
