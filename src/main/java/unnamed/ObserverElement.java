/*
 * Modifier element that attaches an ObserverNode to an ObservationHandle and keeps the handle's
 * observers collection in step when the handle changes.
 */
package unnamed;

final class ObserverElement extends ModifierNodeElement {
    public final ObservationHandle handle;

    public ObserverElement(ObservationHandle observationHandle) {
        this.handle = observationHandle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ObserverElement) && CollectionUtils.areEqual(this.handle, ((ObserverElement) obj).handle);
    }

    @Override
    public final ModifierNode create() {
        // The new node gets the handle but is not added to its observers here; only update edits
        // that collection.
        ObserverNode node = new ObserverNode();
        node.handle = this.handle;
        return node;
    }

    /**
     * Moves the node from the old handle's observers to the new handle's, then records the new
     * handle. A null on either side skips that step, so a null handle leaves the node
     * unregistered.
     */
    @Override
    public final void update(ModifierNode modifierNode) {
        ObserverNode node = (ObserverNode) modifierNode;
        ObservationHandle previous = node.handle;
        if (previous != null) {
            previous.observers.remove(node);
        }
        ObservationHandle current = this.handle;
        if (current != null) {
            current.observers.add(node);
        }
        node.handle = current;
    }

    @Override
    public final int hashCode() {
        return this.handle.hashCode();
    }
}
