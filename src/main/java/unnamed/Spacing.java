package unnamed;

/** A default built on the shared bounds; kind 0 is the only one. */
public final class Spacing {
    public final int kind;
    public final Bounds bounds;

    public Spacing(int kind, Bounds bounds) {
        this.kind = kind;
        this.bounds = bounds;
    }
}
