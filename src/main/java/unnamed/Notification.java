package unnamed;

/**
 * Tells listeners that a value was emitted: the value's hash, the emission's number and the value.
 */
public final class Notification {
    public final int hash;
    public final int id;
    public final Object payload;

    public Notification(int hash, int id, Object payload) {
        this.hash = hash;
        this.id = id;
        this.payload = payload;
    }
}
