package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The element that decides which threads a context's coroutines run on. */
public class TaskDispatcher extends ContextElement {
    public TaskDispatcher(CoroutineContext.Element dispatcher) {
        super(dispatcher);
    }
}
