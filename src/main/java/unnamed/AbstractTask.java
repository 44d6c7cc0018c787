package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;

/** A coroutine that is its own job, started with a block to run. */
public abstract class AbstractTask extends AbstractCoroutine<Object> {
    protected AbstractTask(TaskContext parentContext, boolean active) {
        super(parentContext.getCoroutineContext(), true, active);
    }

    public final void start(StartMode mode, Object receiver, Function2 block) {
        start(mode.start, receiver, block);
    }
}
