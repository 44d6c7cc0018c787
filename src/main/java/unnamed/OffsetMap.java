package unnamed;

/** Maps an offset in the original text to the offset in the text as shown. */
public interface OffsetMap {
    int transform(int offset);
}
