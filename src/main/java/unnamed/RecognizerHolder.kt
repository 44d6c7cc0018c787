package unnamed

import com.k2fsa.sherpa.onnx.OnlineRecognizer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RecognizerHolder(private val modelStore: ModelStore) {
    @Volatile
    private var recognizer: OnlineRecognizer? = null
    private val mutex = Mutex()
    private val lock = Any()

    // Loads the recognizer once; later calls return right away.
    suspend operator fun invoke() {
        // This check skips the lock, and @Volatile makes a recognizer set under the mutex visible
        // here.
        if (recognizer != null) return
        mutex.withLock {
            // Checked again under the mutex so concurrent callers build it only once.
            if (recognizer == null) {
                // This throws while recognizer is still null, so a later call tries again.
                check(modelStore.isDownloaded()) { "Speech model is not downloaded" }
                recognizer = withContext(Dispatchers.Default, TaskLambda(this, null, 7))
            }
        }
    }

    internal suspend fun transcribeFile(file: File, sink: TranscriptSink, callback: TranscriptionCallback) {
        withContext(Dispatchers.Default, WavFileTranscriber(this, file, sink, callback, null))
    }
}
