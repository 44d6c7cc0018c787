package unnamed

/** What ModelDownload.state shows while and after a download runs. */
sealed interface DownloadState

/** Compressed bytes read so far; totalBytes is -1 while the size is unknown. */
data class Progress(val bytesRead: Long, val totalBytes: Long) : DownloadState

data object DownloadComplete : DownloadState

data class DownloadFailed(val message: String) : DownloadState
