package unnamed;

/** A default that never changes once made: kind 0 holds the default node factory. */
public final class StaticValue {
    public final int kind;
    public final Wiring factory;

    public StaticValue(int kind, Wiring factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
