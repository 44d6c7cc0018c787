package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;

/**
 * Forwards the elements of a set to a sink (a SuspendFunction) one at a time, then empties the set.
 * When the sink suspends, suspend returns SUSPENDED and ForwardContinuation re-enters it at the
 * next element; the completion then gets Unit.
 */
public final class SuspendOwner {
    public final SuspendFunction sink;

    public SuspendOwner(SuspendFunction sink) {
        this.sink = sink;
    }

    /** Adds element to set first, unless it is null. */
    public Object suspend(Serializable set, Object element, ContinuationBase completion) {
        ForwardContinuation cont;
        if (completion instanceof ForwardContinuation && (((ForwardContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            cont = (ForwardContinuation) completion;
            cont.labelBits -= Integer.MIN_VALUE;
        } else {
            cont = new ForwardContinuation(this, completion);
        }
        boolean resumed = cont.labelBits != 0;
        Iterator iterator;
        if (!resumed) {
            if (element != null) {
                ((Set) set).add(element);
            }
            iterator = ((Set) set).iterator();
        } else {
            CoroutineUtils.throwOnFailure(cont.result);
            set = cont.forwardSet;
            iterator = cont.forwardIterator;
        }
        while (iterator.hasNext()) {
            Object next = iterator.next();
            cont.forwardSet = set;
            cont.forwardIterator = iterator;
            cont.labelBits = 1;
            if (sink.invoke(next, cont) == Suspension.SUSPENDED) {
                return Suspension.SUSPENDED;
            }
        }
        ((Set) set).clear();
        // A run that suspended finishes by resuming the caller that got SUSPENDED.
        if (resumed && cont.completion != null) {
            return cont.completion.resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
