package unnamed;

public final class Collections2 {
    private Collections2() {
    }

    /** The shared empty list. */
    public static final java.util.List EMPTY = java.util.Collections.emptyList();
}
