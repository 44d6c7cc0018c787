package unnamed;

/**
 * Names one property that a {@link PropertyWriter} holds.
 */
public final class WriterKey {
    public final String name;

    public WriterKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
