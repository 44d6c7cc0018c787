package unnamed;

/**
 * A job state without completion nodes: active or not, and no list.
 */
public final class EmptyState implements Layoutable {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isVisible() {
        return active;
    }

    @Override
    public ListNode getMeasure() {
        return null;
    }
}
