/*
 * Pairs a store with an int cache that starts at 0.
 */
package unnamed;

public final class StateHolder2 {
    public final Store store;
    public final IntFieldValue cache = new IntFieldValue(0);

    public StateHolder2(StoreImpl store) {
        this.store = store;
    }
}
