package unnamed;

/**
 * Stands in a removed node's next link and keeps the successor it had.
 */
public final class ChildHandle {
    public final CoroutineNode ref;

    public ChildHandle(CoroutineNode ref) {
        this.ref = ref;
    }
}
