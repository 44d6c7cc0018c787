package unnamed;

import kotlin.coroutines.CoroutineContext;

/** One element of a context, itself a context. */
public class ContextElement implements TaskContext {
    private final CoroutineContext.Element element;

    public ContextElement(CoroutineContext.Element element) {
        this.element = element;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return element;
    }
}
