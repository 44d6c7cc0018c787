package unnamed;

/**
 * A mutable int, such as a cached count.
 */
public final class IntFieldValue {
    public int value;

    public IntFieldValue(int value) {
        this.value = value;
    }
}
