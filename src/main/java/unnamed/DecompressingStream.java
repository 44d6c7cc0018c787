package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/** The bzip2-decompressed view of a stream. */
public final class DecompressingStream extends BZip2CompressorInputStream {
    public DecompressingStream(InputStream in) throws IOException {
        super(in);
    }
}
