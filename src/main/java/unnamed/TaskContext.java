package unnamed;

/**
 * The context a task runs in.
 */
public interface TaskContext {
    /** The coroutine context this stands for. */
    kotlin.coroutines.CoroutineContext getCoroutineContext();

    static TaskContext of(kotlin.coroutines.CoroutineContext context) {
        return () -> context;
    }

    /** The element under key, or null; DISPATCHER, the only key, gives a TaskDispatcher. */
    default ContextElement get(ContextKeys key) {
        kotlin.coroutines.CoroutineContext.Element element = getCoroutineContext().get(key.key);
        return element == null ? null : new TaskDispatcher(element);
    }

    default TaskContext plus(TaskContext other) {
        return of(getCoroutineContext().plus(other.getCoroutineContext()));
    }
}
