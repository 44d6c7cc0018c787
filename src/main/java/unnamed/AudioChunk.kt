package unnamed

/** A finished piece of transcript: its text and where it lies in the recording, in ms. */
data class AudioChunk(val startMs: Long, val endMs: Long, val text: String)
