package unnamed;

/** A shared default made once: kind 0 holds the factory of root nodes. */
public final class Bounds {
    public final int kind;
    public final Wiring factory;

    public Bounds(int kind, Wiring factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
