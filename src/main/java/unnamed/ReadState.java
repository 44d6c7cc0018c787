package unnamed;

/**
 * How far a read has come: the number of characters handed on.
 */
public final class ReadState {
    public long count;
}
