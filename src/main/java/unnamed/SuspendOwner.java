package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

/**
 * Forwards the elements of a set to a sink (a SuspendFunction) one at a time, then empties the set.
 * When the sink suspends, suspend returns SUSPENDED and SuspendContinuation2 re-enters it at the
 * next element; the completion then gets Unit.
 */
public final class SuspendOwner {
    public final SuspendFunction sink;

    public SuspendOwner(SuspendFunction sink) {
        this.sink = sink;
    }

    /** Adds element to set first, unless it is null. */
    public Object suspend(Serializable set, Object element, ContinuationBase completion) {
        SuspendContinuation2 cont;
        if (completion instanceof SuspendContinuation2 && (((SuspendContinuation2) completion).labelBits & Integer.MIN_VALUE) != 0) {
            cont = (SuspendContinuation2) completion;
            cont.labelBits -= Integer.MIN_VALUE;
        } else {
            cont = new SuspendContinuation2(this, completion);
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
            iterator = cont.forwardedShadow;
        }
        while (iterator.hasNext()) {
            Object next = iterator.next();
            cont.forwardSet = set;
            cont.forwardedShadow = iterator;
            cont.labelBits = 1;
            if (sink.invoke(next, cont) == Suspension.SUSPENDED) {
                return Suspension.SUSPENDED;
            }
        }
        ((Set) set).clear();
        // A run that suspended finishes by resuming the caller that got SUSPENDED.
        if (resumed && cont.completion != null) {
            return cont.completion.resumeWith(UnitValue.INSTANCE);
        }
        return UnitValue.INSTANCE;
    }
}
