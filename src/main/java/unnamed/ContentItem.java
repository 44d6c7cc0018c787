package unnamed;

/**
 * Content a state holder shows once it is visible.
 */
public interface ContentItem {
}
