package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * The bzip2-decompressed view of a stream. The decompressor reads a byte at a time, so its input is
 * buffered here: the counting stream below then sees (and reports progress for) whole blocks.
 */
public final class DecompressingStream extends BZip2CompressorInputStream {
    public DecompressingStream(InputStream in) throws IOException {
        super(new BufferedInputStream(in, 65536));
    }
}
