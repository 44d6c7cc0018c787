/*
 * Streams a WAV file through a loaded recognizer in 1600-sample chunks. Each chunk is converted
 * from little-endian bytes to shorts and fed to the stream. Any finished segment goes to
 * resultSink, and progress is reported as the fraction of data bytes read. After end of file the
 * stream is flushed and progress ends at 1. The loop checks for cancellation before each read, and
 * the use blocks close the stream and the file on any exit.
 */
package unnamed

import com.k2fsa.sherpa.onnx.OnlineRecognizer
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private const val CHUNK_FRAMES = 1600

class WavFileTranscriber(
    private val model: RecognizerHolder,
    private val audioFile: File,
    private val progressCallback: (Float) -> Unit,
    private val resultSink: suspend (AudioChunk) -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Must run first, since recognizer is read right after and a null recognizer throws.
        model.ensureLoaded()
        RandomAccessFile(audioFile, "r").use { raf ->
            // Skip the 44-byte WAV header; the rest is 16-bit little-endian PCM.
            val dataSize = (raf.length() - 44).coerceAtLeast(0)
            raf.seek(44)
            // Two bytes per 16-bit sample, so each read takes up to 3200 bytes.
            val byteBuffer = ByteArray(CHUNK_FRAMES * 2)
            val shortBuffer = ShortArray(CHUNK_FRAMES)
            var totalRead = 0L
            val recognizer: OnlineRecognizer =
                model.recognizer ?: throw IllegalStateException("call ensureLoaded() first")
            OnlineSpeechStream(model, recognizer).use { stream ->
                while (true) {
                    coroutineScope.ensureActive()
                    val bytesRead = raf.read(byteBuffer)
                    if (bytesRead <= 0) break
                    // An odd trailing byte is not decoded but still counts toward totalRead. For
                    // example, bytesRead = 3199 gives 1599 samples.
                    val numSamples = bytesRead / 2
                    ByteBuffer.wrap(byteBuffer, 0, numSamples * 2)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .asShortBuffer()
                        .get(shortBuffer, 0, numSamples)

                    // The segment is sent on only when accepting the chunk produced one.
                    stream.acceptSamples(shortBuffer, numSamples).segment?.let { resultSink(it) }
                    totalRead += bytesRead
                    if (dataSize > 0) {
                        // For example, with dataSize 32000, the first full chunk reports 3200 /
                        // 32000 = 0.1.
                        progressCallback(totalRead.toFloat() / dataSize.toFloat())
                    }
                }

                // Flush any remaining speech in the stream.
                stream.flush()?.let { resultSink(it) }
            }
            // Reached after a normal end of file, so listeners always see completion even when
            // dataSize is 0.
            progressCallback(1f)
        }
    }
}
