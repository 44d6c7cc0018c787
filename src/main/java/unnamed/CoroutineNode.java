package unnamed;

/**
 * A node of a doubly linked list. A node is removed by swapping its next link for a ChildHandle
 * wrapping the successor; the successor's correctPrev then unlinks it.
 */
public class CoroutineNode {
    public static final long NEXT_OFFSET = UnsafeHolder.offsetOf(CoroutineNode.class, "next");
    public static final long REMOVED_REF_OFFSET = UnsafeHolder.offsetOf(CoroutineNode.class, "removedRef");

    // A node that is linked to no other points at itself.
    public volatile Object next = this;
    public volatile CoroutineNode prev = this;
    // The ChildHandle wrapping this node, made once and reused by every removal before it.
    public volatile ChildHandle removedRef;

    public final Object getNext() {
        return next;
    }

    /** Links the nearest live predecessor to this node, skipping the removed ones. */
    public final void correctPrev() {
        CoroutineNode live = prev;
        while (live.next instanceof ChildHandle) {
            live = live.prev;
        }
        live.next = this;
        prev = live;
    }
}
