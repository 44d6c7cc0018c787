package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope as the Java blocks receive it. */
public interface TaskScope extends CoroutineScope {
    default TaskContext getContext() {
        return TaskContext.of(getCoroutineContext());
    }

    static TaskScope of(CoroutineScope scope) {
        return scope::getCoroutineContext;
    }
}
