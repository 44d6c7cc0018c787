package unnamed;

/**
 * A list entry whose value is its key in the list (MappingFunction kind 2).
 */
public final class Entry {
    public final Object value;

    public Entry(Object value) {
        this.value = value;
    }
}
