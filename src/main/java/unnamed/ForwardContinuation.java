/*
 * Keeps state across a suspension of SuspendOwner.suspend. When resumed, it stores the result and
 * sets the sign bit of labelBits. It then calls suspend again, passing itself so the call can
 * continue.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ForwardContinuation extends ContinuationBase {
    public Serializable forwardSet;
    public Iterator forwardIterator;
    public Object result;
    public int labelBits;
    public final SuspendOwner owner;

    public ForwardContinuation(SuspendOwner suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.suspend(null, null, this);
    }
}
