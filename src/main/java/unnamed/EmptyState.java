package unnamed;

/**
 * A job state without completion nodes: active or not, and no list.
 */
public final class EmptyState implements Incomplete {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public ListNode getList() {
        return null;
    }
}
