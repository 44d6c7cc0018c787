package unnamed;

/**
 * A callback run when its turn comes.
 */
public interface ScheduledCallback {
    void execute();
}
