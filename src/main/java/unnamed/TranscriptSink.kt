package unnamed

/** Receives each segment of a transcribed file. */
typealias TranscriptSink = suspend (AudioChunk) -> Unit

/** Receives a file transcription's progress, 0 to 1. */
typealias TranscriptionCallback = (Float) -> Unit
