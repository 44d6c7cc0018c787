package unnamed;

public final class ContextFactory {
    private ContextFactory() {
    }

    /** The context of a new coroutine: added's elements replace those of base under the same key. */
    public static TaskContext combine(TaskContext base, TaskContext added, boolean newCoroutine) {
        return base.plus(added);
    }
}
