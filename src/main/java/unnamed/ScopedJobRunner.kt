/*
 * Runs block under a Mutation built from the caller's Job and priority. It passes the mutation to
 * the owner's acquire, then holds the owner's mutex while block runs. Afterwards it clears
 * owner.current only if that slot still holds this mutation, and it unlocks the mutex on every
 * exit path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopedJobRunner(
    val priority: MutationPriority,
    val owner: MutationLock,
    val block: suspend (Any?) -> Any?,
    val receiver: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The non-null assertion throws if the scope's context has no Job.
        val mutation = Mutation(priority, scope.coroutineContext[Job]!!)
        owner.acquire(mutation)
        val mutex = owner.mutex
        mutex.lock()
        try {
            try {
                return block(receiver)
            } finally {
                val current = owner.current
                // Clear the slot only while it still holds this mutation.
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            }
        } finally {
            // The outer finally unlocks even if clearing the slot throws.
            mutex.unlock(null)
        }
    }
}
