package unnamed

/** What one call of OnlineSpeechStream.acceptSamples gives: the partial text, or a finished segment. */
data class ReadResult(val partial: String, val segment: AudioChunk?)
