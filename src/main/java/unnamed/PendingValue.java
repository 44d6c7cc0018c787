package unnamed;

/**
 * A value that is applied after a delay.
 */
public interface PendingValue {
}
