package unnamed

import java.io.File

/** A plain-store transcript: the text file of "[hh:mm:ss] text" lines. */
data class TranscriptFile(val file: File)

/** A vault transcript: the segments' text, one per line. */
data class TranscriptText(val text: String)
