package unnamed;

/**
 * A handle on one object: the writer of a message's fields (output is its CodedOutput), or a
 * platform object such as a magnifier.
 */
public class TraversalScope {
    public final Object output;

    public TraversalScope(Object output) {
        this.output = output;
    }

    public void writeBytes(int fieldNumber, ByteSequence value) {
        ((CodedOutput) output).writeBytes(fieldNumber, value);
    }
}
