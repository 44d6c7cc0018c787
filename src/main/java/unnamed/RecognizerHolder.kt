package unnamed

import com.k2fsa.sherpa.onnx.OnlineRecognizer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RecognizerHolder(@JvmField val modelStore: ModelStore) {
    @Volatile
    var recognizer: OnlineRecognizer? = null
    private val mutex = Mutex()
    @JvmField val lock = Any()

    // True from a failed load until a load succeeds; sessions recorded meanwhile lack live text.
    @Volatile
    var failed = false

    // Loads the recognizer once; later calls return right away.
    suspend fun ensureLoaded() {
        // This check skips the lock, and @Volatile makes a recognizer set under the mutex visible
        // here.
        if (recognizer != null) return
        mutex.withLock {
            // Checked again under the mutex so concurrent callers build it only once.
            if (recognizer == null) {
                failed = true
                // This throws while recognizer is still null, so a later call tries again.
                check(modelStore.isDownloaded()) { "Speech model is not downloaded" }
                recognizer = withContext(Dispatchers.Default) { TaskLambda(this@RecognizerHolder, null, 7).invoke(this, null) as OnlineRecognizer }
                failed = false
            }
        }
    }

    internal suspend fun transcribeFile(file: File, sink: TranscriptSink, callback: TranscriptionCallback) {
        withContext(Dispatchers.Default) { WavFileTranscriber(this@RecognizerHolder, file, callback, sink).invoke(this) }
    }
}
