/*
 * Each write puts its tag varint into the shared out stream first, then the payload. The static
 * compute methods count the same bytes without writing, so a message can be sized before it is
 * written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Writes protobuf wire format: varints, little-endian fixed32/fixed64 and length-delimited bytes,
 * each field behind its tag (field number << 3 | wire type). The compute methods give the sizes
 * the writes produce.
 */
public final class CodedOutput {
    public final ByteArrayOutputStream out;

    public CodedOutput(ByteArrayOutputStream out) {
        this.out = out;
    }

    public static int computeUInt64SizeNoTag(long value) {
        // Counts 7-bit groups. For 300, one shift by 7 leaves 2, which fits in seven bits, so the
        // size is 2. A negative value takes ten bytes, because >>> fills with zeros.
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt64SizeNoTag((long) fieldNumber << 3);
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBytesSize(int fieldNumber, ByteSequence value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value.size()) + value.size();
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeVarint((long) fieldNumber << 3 | wireType);
    }

    public void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public void writeBytes(int fieldNumber, ByteSequence value) {
        writeTag(fieldNumber, 2);
        writeVarint(value.size());
        out.writeBytes(value.toByteArray());
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            // Writes the low seven bits with the continuation bit 0x80 set; the final byte,
            // written after the loop, has it clear. For 300 the bytes are 0xAC then 0x02.
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeLittleEndian(long value, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            // Writes the least significant byte first.
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }
}
