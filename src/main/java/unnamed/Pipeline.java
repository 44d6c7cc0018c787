package unnamed;

import kotlin.Unit;

/**
 * Moves content from one state holder to another. The step (a SuspendFunction given the source
 * holder) tells how far the move came; that goes to progress, the content and visibility pass to
 * the target, and the subscription hears (its key, the move's id, 1).
 */
public final class Pipeline {
    public final SuspendFunction step;
    // The id of the move in flight.
    public long current;

    public Pipeline(SuspendFunction step) {
        this.step = step;
    }

    public static Object execute(Pipeline receiver, StateHolder from, FloatHolder progress, Subscription subscription, StateHolder to, long id, ContinuationCallback completion) {
        SuspendContinuation cont;
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).labelState & Integer.MIN_VALUE) != 0) {
            cont = (SuspendContinuation) completion;
            cont.labelState -= Integer.MIN_VALUE;
        } else {
            cont = new SuspendContinuation(completion);
        }
        Object reached;
        if (cont.labelState == 0) {
            receiver.current = id;
            cont.receiver = receiver;
            cont.first = from;
            cont.second = progress;
            cont.third = subscription;
            cont.fourth = to;
            cont.labelState = 1;
            reached = receiver.step.invoke(from, cont);
            if (reached == Suspension.SUSPENDED) {
                return Suspension.SUSPENDED;
            }
        } else {
            CoroutineUtils.throwOnFailure(cont.result);
            receiver = cont.receiver;
            from = cont.first;
            progress = cont.second;
            subscription = cont.third;
            to = cont.fourth;
            reached = cont.result;
        }
        progress.value = ((Number) reached).floatValue();
        to.content = from.content;
        from.visibility.setValue(false);
        to.visibility.setValue(true);
        subscription.dispatch(subscription.key, receiver.current, 1);
        return Unit.INSTANCE;
    }
}
