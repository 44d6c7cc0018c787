package unnamed;

/**
 * Hands a text to a sink (a SuspendFunction) one character at a time from a start offset. When the
 * sink suspends, read suspends too, and ReadContinuation re-enters it at the next character. The
 * result is the ReadState counting the characters handed on.
 */
public final class ReaderFunction {

    public Object read(CharSequence text, long start, Object sink, Continuation completion) {
        ReadContinuation cont;
        if (completion instanceof ReadContinuation && (((ReadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (ReadContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new ReadContinuation(this, completion);
        }
        ReadState state;
        long position;
        if (cont.label == 0) {
            state = new ReadState();
            position = start;
        } else {
            CoroutineUtils.throwOnFailure(cont.result);
            text = cont.text;
            sink = cont.sink;
            state = cont.state;
            position = cont.position;
            // The character whose hand-over suspended has now been taken.
            state.count++;
        }
        while (position < text.length()) {
            cont.text = text;
            cont.sink = sink;
            cont.state = state;
            cont.position = position + 1;
            cont.label = 1;
            if (((SuspendFunction) sink).invoke(text.charAt((int) position), cont) == Suspension.SUSPENDED) {
                return Suspension.SUSPENDED;
            }
            state.count++;
            position++;
        }
        return state;
    }
}
