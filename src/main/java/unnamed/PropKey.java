package unnamed;

/**
 * A property declared over a {@link WriterKey}.
 */
public final class PropKey {
    public final WriterKey key;

    public PropKey(WriterKey key) {
        this.key = key;
    }
}
