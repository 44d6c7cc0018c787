/*
 * Names each context key by its kotlin coroutine key; DISPATCHER is the continuation interceptor's
 * key.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** Keys of a TaskContext's elements. */
public enum ContextKeys {
    DISPATCHER(ContinuationInterceptor.Key);

    public final CoroutineContext.Key<?> key;

    ContextKeys(CoroutineContext.Key<?> key) {
        this.key = key;
    }
}
