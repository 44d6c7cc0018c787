package unnamed;

/** The key of a composition local, with the value read where none is provided. */
public final class StateLocals {
    public static final StateLocals CURRENT = new StateLocals(null);

    public final Object defaultValue;

    public StateLocals(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
