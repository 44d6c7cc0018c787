/*
 * Wraps an input stream so that each read which returns data adds to a running byte total and
 * passes the new total to onRead.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/** Passes reads through and reports the running count of bytes read after each one. */
public final class CountingInputStream extends FilterInputStream {
    private final Function1 onRead;
    /**
     * Bytes read over the stream's whole life; it only grows, and onRead receives it boxed as a
     * Long.
     */
    private long count;

    public CountingInputStream(InputStream in, Function1 onRead) {
        super(in);
        this.onRead = onRead;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            counted(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        // End of stream gives -1 and a zero-length read gives 0; neither is reported, so onRead
        // only sees totals that grew.
        if (n > 0) {
            counted(n);
        }
        return n;
    }

    private void counted(int n) {
        count += n;
        onRead.invoke(count);
    }
}
