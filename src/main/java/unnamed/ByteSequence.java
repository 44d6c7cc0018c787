/*
 * Wraps a byte array behind copies made on the way in and out, so no caller can change its
 * contents; equality and hash compare contents.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes, the payload of a length-delimited field.
 */
public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        // The copy keeps later writes to the caller's array from changing this sequence.
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
