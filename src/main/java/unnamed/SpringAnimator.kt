package unnamed

object SpringAnimator {
    /** Animates from initialValue to targetValue frame by frame, handing each value and velocity to block. */
    suspend fun animate(initialValue: Float, targetValue: Float, initialVelocity: Float, animationSpec: MotionSpec, block: (Float, Float) -> Unit) =
        androidx.compose.animation.core.animate(initialValue, targetValue, initialVelocity, animationSpec, block)
}
