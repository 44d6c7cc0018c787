/*
 * Stores protocol buffer fields as parallel arrays of tags and values, where each tag packs a
 * field number above three wire-type bits. addField appends while the set is mutable and grows the
 * arrays through ensureCapacity. getSerializedSize sums the encoded size of each field and caches
 * the total, and writeTo emits the same fields in insertion order through a CodedOutput, recursing
 * into nested sets for groups. Equality and hashing compare count, tags and values position by
 * position.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance. mutable is false, so addField on it throws.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Number of used slots; tags and values may be longer than this.
     */
    public int count;
    /**
     * -1 means not yet computed; getSerializedSize stores its total here and returns it on later
     * calls.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Grows only when capacity exceeds the tag array's length. It picks the larger of the request
     * and 1.5 times count, and never less than 8. Example: count 10 asking for 11 on a 10-slot
     * array grows to 15, and count 0 asking for 1 grows to 8.
     */
    public final void ensureCapacity(int capacity) {
        int[] tags = this.tags;
        if (capacity > tags.length) {
            int count = this.count;
            int grown = (count / 2) + count;
            if (grown >= capacity) {
                capacity = grown;
            }
            if (capacity < 8) {
                capacity = 8;
            }
            this.tags = Arrays.copyOf(tags, capacity);
            // values is resized to the same length so the two arrays stay index-aligned.
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            // The field number is the tag shifted right by three; for example, tag 26 is field 3
            // with wire type 2.
            int fieldNumber = tag >>> 3;
            // The low three bits of a tag hold the wire type.
            int wireType = tag & 7;
            int tagSize;
            int valueSize;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[i]).getClass();
                    // The fixed 64-bit size depends only on the field number, although the cast
                    // above still fails if the value is not a Long.
                    size += CodedOutput.computeFixed64Size(fieldNumber);
                    continue;
                }
                if (wireType == 2) {
                    size += CodedOutput.computeBytesSize(fieldNumber, (ByteSequence) this.values[i]);
                    continue;
                }
                if (wireType != 3) {
                    if (wireType != 5) {
                        // Any other wire type, including 4, is rejected here.
                        throw new IllegalStateException(ProtocolErrors.invalidWireTypeMessage());
                    }
                    ((Integer) this.values[i]).getClass();
                    size += CodedOutput.computeFixed32Size(fieldNumber);
                    continue;
                }
                // A group is written with an opening and a closing tag, so its tag size counts
                // twice, plus the nested set's own serialized size.
                tagSize = CodedOutput.computeTagSize(fieldNumber) * 2;
                valueSize = ((UnknownFieldSet) this.values[i]).getSerializedSize();
            } else {
                // Wire type 0 values are Longs, sized as unsigned 64-bit varints after the tag.
                long longValue = ((Long) this.values[i]).longValue();
                tagSize = CodedOutput.computeTagSize(fieldNumber);
                valueSize = CodedOutput.computeUInt64SizeNoTag(longValue);
            }
            size += valueSize + tagSize;
        }
        this.memoizedSize = size;
        return size;
    }

    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        // Room for one more slot is made before writing at index count, and count is bumped last.
        ensureCapacity(this.count + 1);
        int[] tags = this.tags;
        int index = this.count;
        tags[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public final void writeTo(TraversalScope traversalScope) {
        // An empty set returns before reading the output from the scope.
        if (this.count == 0) {
            return;
        }
        CodedOutput output = (CodedOutput) traversalScope.output;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            Object obj = this.values[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType == 3) {
                            // Group: a start tag of type 3, then the nested set written through
                            // the same scope, then the matching end tag of type 4.
                            output.writeTag(fieldNumber, 3);
                            ((UnknownFieldSet) obj).writeTo(traversalScope);
                            output.writeTag(fieldNumber, 4);
                        } else {
                            if (wireType != 5) {
                                throw new RuntimeException(ProtocolErrors.invalidWireTypeMessage());
                            }
                            output.writeFixed32(fieldNumber, (Integer) obj);
                        }
                    } else {
                        // Length-delimited bytes go through the scope rather than straight to the
                        // CodedOutput.
                        traversalScope.writeBytes(fieldNumber, (ByteSequence) obj);
                    }
                } else {
                    output.writeFixed64(fieldNumber, ((Long) obj).longValue());
                }
            } else {
                output.writeUInt64(fieldNumber, ((Long) obj).longValue());
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
        int i = this.count;
        if (i != unknownFieldSet.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = unknownFieldSet.tags;
        // Only the first count slots are compared, so spare capacity past count never affects
        // equality.
        for (int i2 = 0; i2 < i; i2++) {
            if (iArr[i2] != iArr2[i2]) {
                return false;
            }
        }
        Object[] objArr = this.values;
        Object[] objArr2 = unknownFieldSet.values;
        int i3 = this.count;
        for (int i4 = 0; i4 < i3; i4++) {
            // Values are compared with equals, so nested sets compare recursively and byte
            // sequences compare by their own equals.
            if (!objArr[i4].equals(objArr2[i4])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from (count + 527) * 31, then adds the tag hash and the value hash. Each of those
        // is seeded with 17 and multiplied by 31 per slot over the first count entries.
        int i = (this.count + 527) * 31;
        int[] iArr = this.tags;
        int i2 = 17;
        int i3 = 17;
        for (int i4 = 0; i4 < this.count; i4++) {
            i3 = (i3 * 31) + iArr[i4];
        }
        int i5 = (i + i3) * 31;
        Object[] objArr = this.values;
        int i6 = this.count;
        for (int i7 = 0; i7 < i6; i7++) {
            i2 = (i2 * 31) + objArr[i7].hashCode();
        }
        return i5 + i2;
    }
}
