package unnamed;

/**
 * Two packed timestamps; ArgDispatcher kind 23 saves each one as a Timestamp.
 */
public final class TimestampRange {
    public final long from;
    public final long to;

    public TimestampRange(long from, long to) {
        this.from = from;
        this.to = to;
    }
}
