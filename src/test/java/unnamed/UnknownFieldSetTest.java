/*
 * Tests UnknownFieldSet's parallel tag and value arrays, including how they grow. It checks that
 * the shared EMPTY set refuses additions, and that the bytes written through CodedOutput use the
 * protobuf wire encoding. The length of those bytes must equal the size the set computes for
 * itself.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class UnknownFieldSetTest {
    private static UnknownFieldSet mutable() {
        // A mutable set with no fields and zero-length arrays.
        return new UnknownFieldSet(0, new int[0], new Object[0], true);
    }

    @Test
    public void growsToHalfAgainTheCountOrTheRequestAndAtLeastEight() {
        UnknownFieldSet set = new UnknownFieldSet(10, new int[10], new Object[10], true);
        set.addField(8, 1L);
        // A full set of 10 grows by half, to 15.
        assertEquals(15, set.tags.length);
        assertEquals(15, set.values.length);
        assertEquals(11, set.count);

        UnknownFieldSet empty = mutable();
        empty.addField(8, 1L);
        // Half of 0 is below eight, so an empty set grows to 8.
        assertEquals(8, empty.tags.length);
    }

    @Test
    public void theSharedEmptySetRefusesAdditions() {
        assertThrows(UnsupportedOperationException.class, () -> UnknownFieldSet.EMPTY.addField(8, 1L));
    }

    @Test
    public void writesEachWireTypeInTheSizeItComputes() {
        UnknownFieldSet group = mutable();
        // A group holding a single varint field 1 with the value 1.
        group.addField(1 << 3, 1L);
        UnknownFieldSet set = mutable();
        // 150 needs two varint bytes, 0x96 0x01.
        set.addField(1 << 3, 150L);
        set.addField(2 << 3 | 5, 1);
        set.addField(3 << 3 | 1, 2L);
        set.addField(4 << 3 | 2, new ByteSequence("hi".getBytes()));
        // The group is written between a start-group tag 0x2B and an end-group tag 0x2C, both
        // built from field 5.
        set.addField(5 << 3 | 3, group);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        set.writeTo(new TraversalScope(new CodedOutput(out)));
        // Tag bytes are field << 3 | wire type: 0x08, 0x15, 0x19, 0x22 and 0x2B. Fixed32 takes 4
        // little-endian bytes and fixed64 takes 8. Length-delimited data is a length and then the
        // bytes. The total is 25 bytes.
        byte[] expected = {0x08, (byte) 0x96, 0x01, 0x15, 1, 0, 0, 0, 0x19, 2, 0, 0, 0, 0, 0, 0, 0,
                0x22, 2, 'h', 'i', 0x2B, 0x08, 0x01, 0x2C};
        assertArrayEquals(expected, out.toByteArray());
        assertEquals(expected.length, set.getSerializedSize());
    }

    @Test
    public void anUnknownWireTypeIsRejected() {
        UnknownFieldSet set = mutable();
        // Wire type 7 is not defined in the encoding, so computing the size throws.
        set.addField(1 << 3 | 7, 1L);
        assertThrows(IllegalStateException.class, set::getSerializedSize);
    }
}
