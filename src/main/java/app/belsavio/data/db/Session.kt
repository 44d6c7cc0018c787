package app.belsavio.data.db

import kotlinx.serialization.Serializable
import unnamed.AudioSource
import unnamed.RecordMode
import unnamed.SessionStatus

/** One recording: a row of `sessions` in the vault, an entry of sessions.json in the plain store. */
@Serializable
data class Session(
    val id: Long = 0L,
    val startedAt: Long,
    val endedAt: Long? = null,
    val mode: RecordMode,
    val source: AudioSource,
    val audioPath: String,
    val durationMs: Long = 0L,
    val status: SessionStatus = SessionStatus.RECORDING,
)
