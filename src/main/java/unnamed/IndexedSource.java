package unnamed;

/**
 * A collection read by position.
 */
public interface IndexedSource {
    Object get(int index);

    int size();
}
