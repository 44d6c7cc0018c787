/*
 * Animates a StateController's fraction up to 1 inside the calling coroutine, records that
 * coroutine's Job as the running animation while it plays, and clears it once the target is
 * committed.
 */
package unnamed

import androidx.compose.animation.core.animate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Animates controller to target: the fraction runs on from where it stands to 1. */
class TransitionRunBlock(
    private val controller: StateController,
    private val target: Any,
    private val transition: StateTransition,
    completion: ContinuationCallback?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.stopAnimations()
        controller.animation = scope.coroutineContext[Job]
        // If the target is unchanged, the fraction is kept, so a repeat call resumes from there
        // instead of starting over.
        if (controller.targetValue.value != target) {
            transition.updateTarget(target)
            controller.targetValue.value = target
            controller.setFraction(0f)
        }
        animate(controller.fraction, 1f) { value, _ -> controller.setFraction(value) }
        controller.updateCurrent(target)
        controller.animation = null
    }
}
