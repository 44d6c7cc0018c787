/*
 * Runs one of six coroutine tasks chosen by kind. Kind 3 repairs sessions left mid-recording or
 * mid-transcription. The other kinds emit press interactions, classify text, animate a scroll, or
 * run a pending task before handling a request. Each interrupted recording has its WAV header
 * rewritten to match the bytes on disk and gets a duration, end time and final status.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import app.belsavio.data.db.Session
import java.io.File
import java.io.RandomAccessFile

internal class SessionAudioRepair(
    private val kind: Int,
    private val timeMs: Long,
    private val first: Any?,
    private val second: Any?,
    private val third: Any? = null,
) {
    @Suppress("UNCHECKED_CAST")
    internal suspend fun run(input: Any?): Any? {
        when (kind) {
            0 -> {
                val source = second as InteractionSource
                (first as FocusRequester).requestFocus()
                // Focus is requested first, then a press and its release are emitted back to back.
                val press = Press(timeMs)
                source.emit(press)
                source.emit(PressRelease(press))
            }
            // The input argument is used as the TextClassifier.
            1 -> (first as RangeClassifier).classify(second as CharSequence, timeMs, input as TextClassifier)
            2 -> {
                val target = first as ScrollAxis
                // Animates from 0 to the distance derived from timeMs, with zero starting
                // velocity, and each frame goes through ScrollStep.
                animate(0f, target.toDistance(timeMs), 0f, spring(), ScrollStep(second as ScrolledDistance, target, input as ScrollScope, 3))
            }
            3 -> repairInterruptedSessions(first as BelsavioRepository, timeMs)
            // Any pending task runs before the request is handled.
            4 -> {
                (third as TaskOwner).pendingTask?.invoke()
                (first as RequestHandler).handle(second as Request)
            }
            else -> {
                val source = second as InteractionSource?
                val state = first as MutableState<Any?>
                val previous = state.value as Press?
                if (previous != null) {
                    source?.emit(PressCancel(previous))
                    // Any value already held is passed through PressCancel and cleared before the new one
                    // is stored, so state holds at most one.
                    state.value = null
                }
                // The new press is stored even when source is null, so the next call still finds
                // and clears it.
                val press = Press(timeMs)
                source?.emit(press)
                state.value = press
            }
        }
        // Every kind returns Unit, and the result of classify or handle is discarded.
        return Unit
    }

    // The plain store is repaired, then the vault too when it is entitled.
    private suspend fun repairInterruptedSessions(repo: BelsavioRepository, timeMs: Long) {
        repairInterruptedSessions(repo.sessionDao, timeMs)
        if (repo.entitlements.isEntitled(EntitlementFeature.ENCRYPTED_VAULT)) {
            repairInterruptedSessions(repo.transcriptDao, timeMs)
        }
    }

    // Sessions still RECORDING get their WAV header rebuilt from the data on disk;
    // TRANSCRIBING ones go back to RECORDED.
    @Suppress("UNCHECKED_CAST")
    private suspend fun repairInterruptedSessions(dao: SessionStorage, timeMs: Long) {
        // timeMs is passed as the cutoff, and the cast assumes the rows are Session objects.
        val interrupted = dao.findSessionsByStatusBefore(
            listOf(SessionStatus.RECORDING, SessionStatus.TRANSCRIBING),
            timeMs,
        ) as List<Session>
        for (session in interrupted) {
            if (session.status == SessionStatus.RECORDING) {
                val file = File(session.audioPath)
                var duration = 0L
                // If the file is missing, duration stays 0, so the session ends at its start time
                // and is marked FAILED.
                if (file.exists()) {
                    RandomAccessFile(file, "rw").use { f ->
                        // 44-byte WAV header followed by 16-bit samples at 16 kHz
                        if (f.length() < 44L) {
                            // A file shorter than a header is emptied and given a zero-size
                            // header, so the session is marked FAILED.
                            f.setLength(0L)
                            f.write(WavHeader.wavHeader44(0L))
                        } else {
                            val length = f.length()
                            var dataSize = length - 44L
                            // drop a trailing half sample
                            if (dataSize % 2L != 0L) {
                                // For example, length 1045 gives an odd dataSize of 1001, which
                                // becomes 1000, and the file is cut to 1044 bytes.
                                dataSize = length - 45L
                                f.setLength(length - 1L)
                            }
                            f.seek(0L)
                            f.write(WavHeader.wavHeader44(dataSize))
                            // 32000 data bytes are 16000 samples, which gives 1000 ms. Fewer than
                            // 32 bytes rounds down to 0 ms, so the session is marked FAILED.
                            duration = (dataSize / 2L) * 1000L / 16000L
                        }
                    }
                }
                // A positive duration alone decides between RECORDED and FAILED.
                dao.updateSession(
                    session.copy(
                        endedAt = if (file.exists()) file.lastModified() else session.startedAt,
                        durationMs = duration,
                        status = if (duration > 0L) SessionStatus.RECORDED else SessionStatus.FAILED,
                    ),
                )
            } else {
                // Only the status changes here, and the audio file is not opened.
                dao.updateSessionAt(session.id, SessionStatus.RECORDED)
            }
        }
    }
}
