package unnamed

import android.content.Context
import app.belsavio.data.db.Segment
import app.belsavio.data.db.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The plain store: sessions in files/transcripts/sessions.json, each session's transcript in
 * files/transcripts/<id>.txt as "[hh:mm:ss] text" lines.
 */
class SessionRepository(@JvmField val context: Context) : SessionStorage {
    @JvmField val json: Json = Json

    /** The store as last loaded or saved; null until the first load. */
    @JvmField val cache = AtomicReference<SessionStore?>()

    private val writeLock = Mutex()

    // One first read at a time: a read that ends after an edit would put back the store without it.
    private val loadLock = Mutex()

    fun getTranscriptFile(id: Long): File = File(File(context.filesDir, "transcripts"), "$id.txt")

    override fun audioFilePrefix(): String = "plain_"

    private suspend fun load(): SessionStore = cache.get() ?: loadLock.withLock {
        cache.get() ?: withContext(Dispatchers.IO) { TranscriptStoreCoroutine(this@SessionRepository, null, 5).invoke(TaskScope.of(this), null) as SessionStore }
    }

    private suspend fun edit(change: (List<Session>) -> List<Session>) = writeLock.withLock {
        val store = SessionStore(change(load().sessions))
        cache.set(store)
        withContext(Dispatchers.IO) { TranscriptStoreCoroutine(this@SessionRepository, store, null).invoke(TaskScope.of(this), null) }
    }

    override suspend fun insertSession(session: Session): Long {
        var id = 0L
        edit { sessions ->
            id = (sessions.maxOfOrNull { it.id } ?: 0L) + 1L
            sessions + session.copy(id = id)
        }
        return id
    }

    override suspend fun findSessionById(id: Long): Session? = load().sessions.find { it.id == id }

    override suspend fun updateSession(session: Session) {
        edit { sessions -> sessions.map { if (it.id == session.id) session else it } }
    }

    override suspend fun updateSessionAt(sessionId: Long, status: SessionStatus) {
        edit { sessions -> sessions.map { if (it.id == sessionId) it.copy(status = status) else it } }
    }

    /** Removes the session and its transcript file; its audio is left to the caller. */
    override suspend fun deleteSession(id: Long) {
        edit { sessions -> sessions.filter { it.id != id } }
        withContext(Dispatchers.IO) { SegmentLoader(this@SessionRepository, id, null, 0).invoke(this, null) }
    }

    override suspend fun findSessionsByStatusBefore(status: List<*>, before: Long): List<Session> =
        load().sessions.filter { it.status in status && it.startedAt < before }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getSegments(sessionId: Long): List<Segment> =
        withContext(Dispatchers.IO) { SegmentLoader(this@SessionRepository, sessionId, null, 2).invoke(this, null) as List<Segment> }

    /** Appends a "[hh:mm:ss] text" line; the end is not kept, as each segment ends where the next starts. */
    override suspend fun insertSegment(sessionId: Long, startMs: Long, endMs: Long, text: String) {
        val seconds = startMs / 1000L
        val line = "[%02d:%02d:%02d] %s\n".format(Locale.ROOT, seconds / 3600L, seconds / 60L % 60L, seconds % 60L, text)
        withContext(Dispatchers.IO) {
            getTranscriptFile(sessionId).apply { parentFile!!.mkdirs() }.appendText(line)
        }
    }
}
