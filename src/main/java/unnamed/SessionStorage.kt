package unnamed

import app.belsavio.data.db.Segment
import app.belsavio.data.db.Session
import kotlinx.coroutines.flow.Flow

/** What BelsavioRepository asks of a store, the plain one or the vault. */
interface SessionStorage {
    /** Gives the id the store assigned. */
    suspend fun insertSession(session: Session): Any?

    suspend fun findSessionById(id: Long): Session?

    suspend fun updateSession(session: Session)

    suspend fun updateSessionAt(sessionId: Long, status: SessionStatus)

    suspend fun deleteSession(id: Long)

    /** The sessions in one of the statuses that started before the cutoff. */
    suspend fun findSessionsByStatusBefore(status: List<*>, before: Long): Any?

    suspend fun getSegments(sessionId: Long): List<Segment>

    suspend fun insertSegment(sessionId: Long, startMs: Long, endMs: Long, text: String)

    /** Audio files are named this prefix, then the session id, then ".wav". */
    fun audioFilePrefix(): String
}

/** The vault's further queries. */
interface VaultStore : SessionStorage {
    suspend fun countSessions(before: Long): Any?

    suspend fun deleteSessionsBefore(cutoffTime: Long)

    fun getAllSessions(): Flow<*>

    fun observeById(id: Long): Flow<*>

    fun observeEntriesById(id: Long): Flow<*>

    suspend fun loadSessionsSince(sinceTime: Long): Any?

    suspend fun purgeOlderThan(cutoffTime: Long)
}

/** Gives an imported session's audio path from its new id. */
typealias SessionTransform = (Long) -> String
