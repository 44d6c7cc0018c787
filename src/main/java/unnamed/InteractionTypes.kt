package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.flow.MutableSharedFlow

// The values and receivers of SessionAudioRepair kinds 0-2, 4, 5 and LegacyDbCleanup kinds 1, 3.

/** A source of interactions: emit sends one to whoever collects [interactions]. */
class InteractionSource {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun emit(interaction: Any) = interactions.emit(interaction)
}

/** A press at a position (x and y packed in one Long). */
class Press(val position: Long)

/** The release of a press. */
class PressRelease(val press: Press)

/** The cancellation of a press. */
class PressCancel(val press: Press)

/** Takes the focus before a click is sent. */
fun interface FocusRequester {
    fun requestFocus()
}

/** Classifies the text in a range (start and end packed in one Long) with the classifier. */
fun interface RangeClassifier {
    suspend fun classify(text: CharSequence, range: Long, classifier: TextClassifier)
}

/** Turns an offset (x and y packed in one Long) into a distance along its axis. */
fun interface ScrollAxis {
    fun toDistance(offset: Long): Float
}

/** Scrolls by a distance and gives back the part it consumed. */
fun interface ScrollScope {
    fun scrollBy(delta: Float): Float
}

/** The distance scrolled so far. */
class ScrolledDistance {
    var value = 0f
}

/** Kind 3: at each frame of the animation, scrolls the rest of the way to the value reached. */
class ScrollStep(val scrolled: ScrolledDistance, val axis: ScrollAxis, val scope: ScrollScope, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scrolled.value += scope.scrollBy(value - scrolled.value)
    }
}

interface Request

fun interface RequestHandler {
    suspend fun handle(request: Request)
}

/** Holds the task to run before the next request, if any. */
class TaskOwner {
    var pendingTask: (() -> Unit)? = null
}

/** Takes a position (x and y packed in one Long) in a mode. */
fun interface PositionReceiver {
    suspend fun receive(position: PackedPosition, mode: PositionMode)
}

class PackedPosition(val packed: Long)

enum class PositionMode { d }

/** Sends a [TriggerEvent] to its target once its time has come. */
class TimedTrigger {
    var target: Target? = null

    fun interface Target {
        fun dispatch(event: TriggerEvent)
    }
}

data class TriggerEvent(val time: TriggerTime)

data class TriggerTime(val ms: Long)
