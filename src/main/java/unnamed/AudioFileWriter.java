package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes 16 kHz mono 16-bit samples to a WAV file as they arrive. The header's sizes are filled
 * in at close; a file left unclosed keeps a zero-size header that start-up repair rebuilds.
 */
public final class AudioFileWriter {
    private final RandomAccessFile file;
    public long writtenBytes;

    public AudioFileWriter(File path) throws IOException {
        this.file = new RandomAccessFile(path, "rw");
        file.setLength(0L);
        file.write(WavHeader.wavHeader44(0L));
    }

    public void write(short[] samples, int count) throws IOException {
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            // little-endian, as WAV stores PCM
            bytes[i * 2] = (byte) samples[i];
            bytes[i * 2 + 1] = (byte) (samples[i] >> 8);
        }
        file.write(bytes);
        writtenBytes += bytes.length;
    }

    public void close() throws IOException {
        file.seek(0L);
        file.write(WavHeader.wavHeader44(writtenBytes));
        file.close();
    }
}
