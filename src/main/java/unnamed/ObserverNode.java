/*
 * Adds itself to its handle's observers when initRenderer runs and removes itself on detachLayer;
 * with no handle, both do nothing.
 */
package unnamed;

/** Is among its handle's observers while attached. */
public final class ObserverNode extends ModifierNode {
    public ObservationHandle handle;

    @Override
    public void initRenderer() {
        if (handle != null) {
            handle.observers.add(this);
        }
    }

    @Override
    public void detachLayer() {
        if (handle != null) {
            handle.observers.remove(this);
        }
    }
}
