package unnamed;

/**
 * Work handed to a coroutine to be run once there (TaskLambda kind 0).
 */
public interface PendingTask extends Runnable {
}
