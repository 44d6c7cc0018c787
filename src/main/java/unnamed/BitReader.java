/*
 * Reads big-endian bit fields of up to 63 bits from a byte stream. Bits that are fetched but not
 * yet returned stay in a 64-bit buffer between calls. readBits refills that buffer a byte at a
 * time and takes each requested count from the top of its valid region, and close releases the
 * underlying ByteSource.
 */
package unnamed;

import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteOrder;

public final class BitReader implements Closeable {
    
    public final ByteSource source;
    /**
     * Bits not yet returned sit in the lowest bitCount positions. Any higher bits are leftovers
     * that each read masks away.
     */
    public long bitBuffer;
    public int bitCount;
    /**
     * bitMasks[i] has its lowest i bits set, so bitMasks[3] is 7 and entry 0 is 0.
     */
    public static final long[] bitMasks;
    
    public BitReader(final FilterInputStream filterInputStream) {
        super();
        final ByteSourceBuilder byteSourceBuilder = ByteSource.builder();
        byteSourceBuilder.input = new StreamSource(filterInputStream);
        ByteSource built;
        try {
            // the constructor may throw IOException without declaring it
            if (false) {
                throw new IOException();
            }
            built = new ByteSource(byteSourceBuilder);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        this.source = built;
    }
    
    /**
     * Example: with the byte 0b10110010 and an empty buffer, readBits(3) loads it (bitCount 8) and
     * returns 0b101 = 5, leaving 5 bits. A following readBits(5) returns 0b10010 = 18. A count
     * outside 0..63 goes to IconErrors.fail, and 0 is returned if that call returns.
     */
    public final long readBits(final int n) throws IOException {
        final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        if (0 <= n && n <= 63) {
            // The 57 guard keeps bitCount at most 64 after a refill. At end of input -1 is
            // returned, and the bytes already read stay buffered.
            while (this.bitCount < n && this.bitCount < 57) {
                final long read = this.source.read();
                if (read < 0L) {
                    return -1L;
                }
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    this.bitBuffer |= read << this.bitCount;
                }
                else {
                    this.bitBuffer = (this.bitBuffer << 8 | read);
                }
                this.bitCount += 8;
            }
            // Reached only for counts above 56. The missing n3 bits (1 to 6 here) come from the
            // top of one more byte, and that byte's low n4 bits become the whole new buffer.
            if (this.bitCount < n) {
                final int n3 = n - this.bitCount;
                final int n4 = 8 - n3;
                final long read2 = this.source.read();
                if (read2 < 0L) {
                    return read2;
                }
                long n5;
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    this.bitBuffer |= (read2 & bitMasks[n3]) << this.bitCount;
                    n5 = (read2 >>> n3 & bitMasks[n4]);
                }
                else {
                    this.bitBuffer <<= n3;
                    this.bitBuffer |= ((read2 >>> n4) & bitMasks[n3]);
                    n5 = (read2 & bitMasks[n4]);
                }
                final long bitBuffer = this.bitBuffer & bitMasks[n];
                this.bitBuffer = n5;
                this.bitCount = n4;
                return bitBuffer;
            }
            long n7;
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                n7 = (bitMasks[n] & this.bitBuffer);
                this.bitBuffer >>>= n;
            }
            else {
                // Takes the n bits just below the top of the valid region. The consumed bits stay
                // in the buffer but lie above bitCount once it is decreased.
                n7 = (this.bitBuffer >> this.bitCount - n & bitMasks[n]);
            }
            this.bitCount -= n;
            return n7;
        }
        else {
            IconErrors.fail("count must not be negative or greater than 63");
            return 0L;
        }
    }
    
    @Override
    public final void close() throws IOException {
        this.source.close();
    }
    
    static {
        bitMasks = new long[64];
        for (int i = 1; i <= 63; ++i) {
            BitReader.bitMasks[i] = (BitReader.bitMasks[i - 1] << 1) + 1L;
        }
    }
}
