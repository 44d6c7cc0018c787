package unnamed;

import java.io.InputStream;

/**
 * A ByteSource's origin: the stream it reads.
 */
public final class StreamSource {
    public final InputStream stream;

    public StreamSource(InputStream stream) {
        this.stream = stream;
    }
}
