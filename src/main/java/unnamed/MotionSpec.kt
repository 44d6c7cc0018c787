package unnamed

import androidx.compose.animation.core.AnimationSpec

/** How a float animates from one value to another. */
typealias MotionSpec = AnimationSpec<Float>
