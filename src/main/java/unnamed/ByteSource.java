package unnamed;

import java.io.FilterInputStream;

/**
 * A byte stream read one byte at a time; read() gives -1 at the end.
 */
public final class ByteSource extends FilterInputStream {

    public ByteSource(ByteSourceBuilder builder) {
        super(builder.input.stream);
    }

    public static ByteSourceBuilder builder() {
        return new ByteSourceBuilder();
    }
}
