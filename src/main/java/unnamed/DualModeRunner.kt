/*
 * Dispatches on mode: 0 starts the controller's primary task, and any other value finishes the
 * secondary task.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DualModeRunner(
    val owner: InputSession,
    val mode: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> owner.controller.primaryTask.start()
            else -> owner.controller.secondaryTask.finish()
        }
    }
}
