package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 44-byte header of a WAV file of 16 kHz mono 16-bit PCM.
 */
public final class WavHeader {
    private WavHeader() {
    }

    /** The header for dataSize bytes of samples. */
    public static byte[] wavHeader44(long dataSize) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[] {'R', 'I', 'F', 'F'}).putInt((int) (36L + dataSize)).put(new byte[] {'W', 'A', 'V', 'E'});
        header.put(new byte[] {'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1);
        // sample rate, byte rate (16000 samples of 2 bytes), block align, bits per sample
        header.putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16);
        header.put(new byte[] {'d', 'a', 't', 'a'}).putInt((int) dataSize);
        return header.array();
    }
}
