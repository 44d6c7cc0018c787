package unnamed;

/**
 * A job state that is not complete: whether it is active, and its list of nodes (or null).
 */
public interface Incomplete {
    public boolean isActive();

    public ListNode getList();

}
