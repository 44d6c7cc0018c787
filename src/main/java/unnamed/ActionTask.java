/*
 * This is a two-argument suspend lambda whose body runs action.compute() once. invoke makes a
 * fresh copy bound to the given continuation and runs that copy's body at once.
 */
package unnamed;

import kotlin.Unit;

/**
 * A suspend block that runs an action.
 */
public final class ActionTask extends ContinuationImpl implements Suspend2Function {
    public final Thunk action;
    public final int kind;

    public ActionTask(Thunk action, ContinuationCallback completion, int kind) {
        super(2, completion);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ActionTask) create((ContinuationCallback) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationCallback create(ContinuationCallback completion, Object value) {
        return new ActionTask(action, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the lambda is resumed with a failure, it is rethrown here before the action runs.
        CoroutineSupport.throwOnFailure(result);
        action.compute();
        return Unit.INSTANCE;
    }
}
