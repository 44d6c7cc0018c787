package unnamed

/** How a session is recorded: transcribed live, or audio only. */
enum class RecordMode { REALTIME, RECORD_ONLY }
