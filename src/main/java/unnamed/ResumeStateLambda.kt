/*
 * A suspend, no-argument function object whose behaviour is fixed by the constructor used: the
 * first constructor sets variant 0, and the second sets variant 1. Variant 0 hands controller,
 * target and transition to a TransitionRunBlock run through ScopeUtils.runScoped. Variant 1 snaps
 * the controller and transition straight to target. Both variants finish with transition.onEnd().
 */
package unnamed

class ResumeStateLambda : suspend () -> Unit {
    @JvmField
    val variant: Int

    @JvmField
    val transition: StateTransition

    @JvmField
    val controller: StateController

    @JvmField
    val target: Any

    constructor(transition: StateTransition, controller: StateController, target: Any) {
        variant = 0
        this.transition = transition
        this.controller = controller
        this.target = target
    }

    constructor(controller: StateController, target: Any, transition: StateTransition) {
        variant = 1
        this.controller = controller
        this.target = target
        this.transition = transition
    }

    override suspend fun invoke() {
        when (variant) {
            0 -> {
                ScopeUtils.runScoped(TransitionRunBlock(controller, target, transition, null))
            }
            else -> {
                controller.stopAnimations()
                val targetValue = controller.targetValue
                controller.lastFrameTime = Long.MIN_VALUE
                controller.setFraction(0.0f)

                // Marker fraction telling the transition which value it snapped to.
                val fraction = when (target) {
                    // The first matching branch wins: if target equals both the current and the
                    // old target value, the marker is -4.
                    controller.currentValue.value -> -4.0f
                    targetValue.value -> -5.0f
                    else -> -3.0f
                }

                transition.updateTarget(target)
                transition.setPlayTime(0L)
                targetValue.value = target
                controller.setFraction(0.0f)
                controller.updateCurrent(target)
                transition.resetFraction(fraction)

                // Only a target that matched neither value waits for controller.awaitUpdate()
                // before onEnd.
                if (fraction == -3.0f) {
                    controller.awaitUpdate()
                }
            }
        }

        transition.onEnd()
    }
}
