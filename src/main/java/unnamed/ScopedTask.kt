/*
 * Base class for tasks that run an action inside a child coroutine scope while running is true. It
 * also holds a listener container and a helper that executes callbacks.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class ScopedTask(
    val context: ContextHolder,
    val block: (Any?, Any?) -> Any?,
    var state: SessionState,
) {
    var running: Boolean = false
    val listeners = DelayUnit(7)

    suspend fun runGuarded(action: suspend CoroutineScope.() -> Unit) {
        running = true
        try {
            // coroutineScope returns only after every child the action launched has finished.
            coroutineScope { action() }
        } finally {
            // Also reached when action throws or is cancelled.
            running = false
        }
    }

    companion object {
        @JvmStatic
        fun invokeEach(listeners: ListHolder) {
            val items = listeners.items
            // Each item is cast to ScheduledCallback, and an item of any other type throws
            // ClassCastException partway through the loop.
            for (i in 0 until items.size) {
                (items[i] as ScheduledCallback).execute()
            }
        }
    }
}
