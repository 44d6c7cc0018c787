package unnamed;

/**
 * Work that a coroutine runs on the spot (TaskLambda kind 5).
 */
public abstract class WorkItem implements Runnable {
    public static void runNow(WorkItem item) {
        item.run();
    }
}
