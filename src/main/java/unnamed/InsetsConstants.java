package unnamed;

public final class InsetsConstants {
    /** No insets flags are set. */
    public static final int FLAGS = 0;

    private InsetsConstants() {
    }
}
