package unnamed;

/**
 * Saves the locals of a suspended read in its fields so that read can resume where it stopped.
 */
public final class ReadContinuation extends Continuation
{
    public CharSequence text;
    public Object sink;
    public ReadState state;
    public long position;
    public Object result;
    public int label;
    public final ReaderFunction reader;
    
    public ReadContinuation(final ReaderFunction reader, final Continuation completion) {
        super(completion);
        this.reader = reader;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label tells read that it is being resumed with this continuation
        // rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.reader.read(null, 0L, null, this);
    }
}
