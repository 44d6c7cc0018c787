package unnamed;

/**
 * The job JobChildNodes belong to. state is EMPTY_ACTIVE, a single node, or an incomplete state
 * whose getList gives the list of nodes; it is swapped by compare-and-swap at STATE_OFFSET.
 */
public class JobNode implements ParentJob {
    public static final long STATE_OFFSET = UnsafeHolder.offsetOf(JobNode.class, "state");

    public volatile Object state = CoroutineLaunchers.EMPTY_ACTIVE;

    public final Object getState() {
        return state;
    }
}
