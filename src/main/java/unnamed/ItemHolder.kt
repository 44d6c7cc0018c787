package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Batch transcription of recorded sessions (PRO, started by ActionRunnable kind 1). [items] maps
 * the id of each session being transcribed to its progress, 0 to 1.
 */
class ItemHolder(
    @JvmField val scope: CoroutineScope,
    @JvmField val checker: EntitlementChecker,
    private val repository: BelsavioRepository,
    private val recognizer: RecognizerHolder,
) {
    @JvmField val items = ObservableState<Map<Long, Float>>(emptyMap())

    /** Transcribes the session's audio and stores its segments; the id leaves [items] at the end. */
    suspend fun transcribe(id: Long) {
        try {
            val session = repository.getSession(id) ?: return
            // A run cut short leaves TRANSCRIBING, which the next app start turns back to RECORDED.
            repository.updateStatus(id, SessionStatus.TRANSCRIBING)
            recognizer.transcribeFile(
                File(session.audioPath),
                { segment -> repository.addSegment(id, segment.startMs, segment.endMs, segment.text) },
                { progress -> items.update { it + (id to progress) } },
            )
            repository.updateStatus(id, SessionStatus.DONE)
        } finally {
            items.update { it - id }
        }
    }
}
