package unnamed;

/**
 * Collects what a ByteSource is built from.
 */
public final class ByteSourceBuilder {
    public StreamSource input;
}
