package unnamed;

/**
 * The list of handlers that a job state exposes through {@link Layoutable#getMeasure()}.
 */
public class ListNode {
}
