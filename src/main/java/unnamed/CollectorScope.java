package unnamed;

/**
 * The receiver of the collector blocks (TaskLambda kinds 1 and 2); they only run in it.
 */
public interface CollectorScope {
}
