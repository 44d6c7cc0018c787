package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.flow.MutableSharedFlow

// The values and receivers of SessionAudioRepair kinds 0-2, 4, 5 and LegacyDbCleanup kinds 1, 3.

/** A source of interactions: b sends one to whoever collects [interactions]. */
class a41 {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun b(interaction: Any) = interactions.emit(interaction)
}

/** A press at a position (x and y packed in one Long). */
class ul1(val position: Long)

/** The release of a press. */
class vl1(val press: ul1)

/** The cancellation of a press. */
class tl1(val press: ul1)

/** Holds the press in progress, if any. */
class x41 {
    var value: Any? = null
}

/** Takes the focus before a click is sent. */
fun interface fo0 {
    fun x()
}

/** Classifies the text in a range (start and end packed in one Long) with the classifier. */
fun interface vi1 {
    suspend fun a(text: CharSequence, range: Long, classifier: TextClassifier)
}

/** Turns an offset (x and y packed in one Long) into a distance along its axis. */
fun interface yu1 {
    fun g(offset: Long): Float
}

/** Scrolls by a distance and gives back the part it consumed. */
fun interface wu1 {
    fun a(delta: Float): Float
}

/** The distance scrolled so far. */
class zo1 {
    var value = 0f
}

/** Kind 3: at each frame of the animation, scrolls the rest of the way to the value reached. */
class w9(val scrolled: zo1, val axis: yu1, val scope: wu1, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scrolled.value += scope.a(value - scrolled.value)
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
fun interface pa {
    suspend fun a(position: da1, mode: ww1)
}

class da1(val packed: Long)

enum class ww1 { d }

/** Sends a [TriggerEvent] to its target once its time has come. */
class TimedTrigger {
    var target: Target? = null

    fun interface Target {
        fun dispatch(event: TriggerEvent)
    }
}

data class TriggerEvent(val time: TriggerTime)

data class TriggerTime(val ms: Long)
