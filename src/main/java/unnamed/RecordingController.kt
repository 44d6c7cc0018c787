package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The recorder's state: the service changes it, the screen shows it. */
class RecordingController {
    private val mutableState = MutableStateFlow(RecorderState(0x201))
    val state: StateFlow<RecorderState> = mutableState

    fun update(transform: (RecorderState) -> RecorderState) = mutableState.update(transform)
}

/** The named-argument copy Kotlin callers use; Java's static copy takes a mask instead. */
fun RecorderState.copy(
    phase: RecorderPhase = this.phase,
    sessionId: Long? = this.sessionId,
    mode: RecordMode = this.mode,
    routeName: String? = this.routeName,
    elapsedMs: Long = this.elapsedMs,
    level: Float = this.level,
    segments: List<Any?> = this.segments,
    partial: String = this.partial,
    asrLoading: Boolean = this.asrLoading,
    error: String? = this.error,
) = RecorderState(phase, sessionId, mode, routeName, elapsedMs, level, segments, partial, asrLoading, error)
