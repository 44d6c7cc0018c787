/*
 * Checks that BitReader returns bit groups from a byte stream most significant bit first. It
 * should return -1 when bits run out at the end, and throw IllegalArgumentException for counts
 * outside 0 to 63. The helper narrows ints to bytes, so values above 127 such as 0xA5 can be
 * written, and wraps them in a buffered stream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import org.junit.Test;

public class BitReaderTest {
    private static BitReader reader(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new BitReader(new BufferedInputStream(new ByteArrayInputStream(data)));
    }

    @Test
    public void readsBitGroupsMostSignificantFirstAndMinusOneAtTheEnd() throws Exception {
        BitReader reader = reader(0xA5, 0x0F);
        // 0xA5 is 1010 0101, so the first four bits give 0xA and the next four give 0x5.
        assertEquals(0xA, reader.readBits(4));
        assertEquals(0x5, reader.readBits(4));
        // 0x0F is 0000 1111: three zero bits, then 01111, which is 0xF.
        assertEquals(0x0, reader.readBits(3));
        assertEquals(0xF, reader.readBits(5));
        assertEquals(-1, reader.readBits(1));
        // A zero-bit read gives 0 even at the end of the stream.
        assertEquals(0, reader.readBits(0));
    }

    @Test
    public void aReadPastTheBufferedBitsTakesTheHighBitsOfOneMoreByte() throws Exception {
        BitReader reader = reader(0xFF, 1, 2, 3, 4, 5, 6, 7, 0x08, 0xC3);
        // Taking two bits of 0xFF leaves six of its bits buffered.
        assertEquals(3, reader.readBits(2));
        // 62 bits are buffered (six of 0xFF, then 1 to 7); the 63rd is the top bit of 0x08.
        assertEquals(0x3FL << 57 | 0x01020304050607L << 1, reader.readBits(63));
        // The seven bits left of 0x08 are 0001000, which is 0x08 again.
        assertEquals(0x08, reader.readBits(7));
        assertEquals(0xC3, reader.readBits(8));
        assertEquals(-1, reader.readBits(1));
    }

    @Test
    public void countsOutsideZeroTo63AreRefused() {
        assertThrows(IllegalArgumentException.class, () -> reader(1).readBits(64));
        assertThrows(IllegalArgumentException.class, () -> reader(1).readBits(-1));
    }
}
