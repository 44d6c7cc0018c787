package unnamed;

public final class Markers {
    /** What a slot holds before anything is remembered in it. */
    public static final Object EMPTY = new Object();

    private Markers() {
    }
}
