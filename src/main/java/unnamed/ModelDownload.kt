package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Downloads the speech model archive and unpacks it into [modelDir] (TranscriptStoreCoroutine
 * kind 3). The archive URL can be pointed elsewhere with the system property "belsavio.model.url".
 */
class ModelDownload(@JvmField val cacheDir: File, @JvmField val modelDir: File) {
    /** null until the first start, then [Progress], [DownloadComplete] or [DownloadFailed]. */
    @JvmField val state = ObservableState<DownloadState?>(null)

    @JvmField val mutex = Mutex()

    /** Runs one download; a start while another runs returns at once. */
    suspend fun start() {
        withContext(Dispatchers.IO) { TranscriptStoreCoroutine(this@ModelDownload, null, 3).invoke(TaskScope.of(this), null) }
    }
}
