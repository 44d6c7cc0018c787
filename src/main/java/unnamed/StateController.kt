package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.yield

/**
 * Seeks a transition between states: currentValue is the state it stands at, targetValue the one
 * it heads for, fraction how far it has come; animation is the run that moves it, if one does.
 */
class StateController(initial: Any) {
    @JvmField
    val currentValue: MutableState<Any> = mutableStateOf(initial)

    @JvmField
    val targetValue: MutableState<Any> = mutableStateOf(initial)

    @JvmField
    var lastFrameTime = Long.MIN_VALUE

    @JvmField
    var fraction = 0f

    @JvmField
    var animation: Job? = null

    fun stopAnimations() {
        animation?.cancel()
        animation = null
    }

    fun setFraction(value: Float) {
        fraction = value
    }

    fun updateCurrent(value: Any) {
        currentValue.value = value
    }

    /** Lets whatever shows the states (a composition) catch up with a changed target first. */
    suspend fun awaitUpdate() {
        yield()
    }
}
