package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Kind 1: the batch transcription of one session id (ItemHolder.transcribe). */
public final class ItemUpdateBlock implements Suspend2Function {
    public final ItemHolder holder;
    public final long id;

    public ItemUpdateBlock(ItemHolder holder, long id, ContinuationCallback completion, int kind) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // transcribe suspends, and this block is run without a continuation, so the work goes to a
        // child coroutine of the launched one, which hands it its own.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (child, childContinuation) -> holder.transcribe(id, (Continuation) childContinuation));
        return Unit.INSTANCE;
    }
}
