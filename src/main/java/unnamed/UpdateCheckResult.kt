package unnamed

/** What a check for updates (TaskLambda kind 9) gives. */
sealed interface UpdateCheckResult

data class UpdateAvailable(val version: VersionInfo) : UpdateCheckResult

data object UpToDate : UpdateCheckResult

data class UpdateCheckFailed(val message: String) : UpdateCheckResult
