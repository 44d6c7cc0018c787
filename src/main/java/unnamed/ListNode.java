package unnamed;

/**
 * The list of handlers that a job state exposes through {@link Incomplete#getList()}.
 */
public class ListNode {
}
