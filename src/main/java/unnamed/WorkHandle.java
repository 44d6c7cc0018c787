package unnamed;

/**
 * A handle to work that is handed to a runner when it is done.
 */
public interface WorkHandle {
}
