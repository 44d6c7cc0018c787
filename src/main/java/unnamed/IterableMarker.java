package unnamed;

/**
 * Marks a collection or iterator that is a view over another structure.
 */
public interface IterableMarker {
}
