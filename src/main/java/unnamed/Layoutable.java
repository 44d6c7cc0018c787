package unnamed;

/**
 * Something that reports whether it is visible and exposes its measure node.
 */
public interface Layoutable {
    public boolean isVisible();

    public ListNode getMeasure();

}
