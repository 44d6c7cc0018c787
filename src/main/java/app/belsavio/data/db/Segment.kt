package app.belsavio.data.db

/** A piece of a session's transcript, with its start and end within the recording. */
data class Segment(
    val id: Long = 0L,
    val sessionId: Long,
    val startMs: Long,
    val endMs: Long,
    val text: String,
)
