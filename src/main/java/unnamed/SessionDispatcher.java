package unnamed;

/**
 * Loads the data a piece of content shows.
 */
public interface SessionDispatcher {
    Object load(ContentItem item);
}
