/*
 * Implements VaultStore by resolving a VaultDatabase from the provider on every call. Each call
 * takes that database's session or segment DAO and passes the DAO's database and a query object to
 * CoroutineRunner.execute. The query-style calls pass the flags (true, false), and the modifying
 * calls pass (false, true). Observations wrap watch queries in FlowWrapper, and the one-shot
 * finders return the first value of those flows. runInTransaction alone goes through
 * AssetConstants.runTransaction with a SessionRebaser.
 */
package unnamed

import app.belsavio.data.db.Segment
import app.belsavio.data.db.Session
import app.belsavio.data.db.VaultDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Репозиторий сессий и сегментов поверх [VaultDatabase], которую выдаёт [DatabaseProvider].
 *
 * [runInTransaction] выполняет работу с сессией и списком сегментов в одной транзакции.
 */
class VaultRepository(
        @JvmField val database: DatabaseProvider
) : VaultStore {

    override suspend fun countSessions(before: Long): Any? {
        val db = segmentDao()

        return CoroutineRunner.execute(db.database, QueryLambda(6, before), true, false)
    }

    override suspend fun deleteSessionsBefore(cutoffTime: Long) {
        val db = sessionDao()

        CoroutineRunner.execute(db.database, QueryLambda(10, cutoffTime), false, true)
    }

    override suspend fun findSessionsByStatusBefore(status: List<*>, before: Long): Any? {
        val db = sessionDao()

        // Один плейсхолдер на каждый статус.
        val queryBuilder = StringBuilder("SELECT * FROM sessions WHERE status IN (")

        // For two statuses the text becomes "SELECT * FROM sessions WHERE status IN (?,?) AND
        // startedAt < ?". An empty list yields "IN ()".
        val size = status.size
        for (i in 0 until size) {
            queryBuilder.append("?")
            // A comma follows every placeholder except the last one.
            if (i < size - 1) {
                queryBuilder.append(",")
            }
        }

        val query = queryBuilder.append(") AND startedAt < ?").toString()

        // StatusQuery receives the finished SQL text, the statuses, the DAO, their count and the
        // cutoff.
        return CoroutineRunner.execute(
                db.database, StatusQuery(query, status, db, size, before), true, false)
    }

    override fun getAllSessions(): Flow<*> {
        val watchQuery = WatchQuery(this, null, 15)

        return FlowWrapper(3, watchQuery)
    }

    /**
     * observeById and observeEntriesById build the same WatchByIdQuery and differ only in its last
     * argument, 1 versus 0.
     */
    override fun observeById(id: Long): Flow<*> {
        val watchQuery = WatchByIdQuery(this, id, null, 1)

        return FlowWrapper(3, watchQuery)
    }

    override fun observeEntriesById(id: Long): Flow<*> {
        val watchQuery = WatchByIdQuery(this, id, null, 0)

        return FlowWrapper(3, watchQuery)
    }

    override suspend fun insertSession(session: Session): Any? {
        val db = sessionDao()

        // Inserts a copy with its first constructor property set to 0L, not the passed session
        // object.
        return CoroutineRunner.execute(
                db.database, DatabaseQuery(db, session.copy(0L), 1), false, true)
    }

    override suspend fun insertSegment(
            sessionId: Long, seqNo: Long, flushedAtMs: Long, originalText: String) {
        val db = segmentDao()
        // The arguments are renamed on the way in: seqNo is stored as startMs and flushedAtMs as
        // endMs.
        val segment = Segment(
                sessionId = sessionId,
                startMs = seqNo,
                endMs = flushedAtMs,
                text = originalText)

        CoroutineRunner.execute(
                db.database, CallbackLambda(db, 4, segment), false, true)
    }

    override suspend fun loadSessionsSince(sinceTime: Long): Any? {
        val db = sessionDao()

        return CoroutineRunner.execute(
                db.database, QueryLambda(sinceTime, db, 8), true, false)
    }

    override suspend fun purgeOlderThan(cutoffTime: Long) {
        val db = segmentDao()

        CoroutineRunner.execute(db.database, QueryLambda(7, cutoffTime), false, true)
    }

    suspend fun runInTransaction(
            session: Session, newSegments: List<*>, block: SessionTransform): Any? {
        val db: VaultDatabase = database.get()

        // Because of type erasure, this cast does not check the list's elements here.
        val rebaser = SessionRebaser(db, session, block, newSegments as List<Segment>)

        // Unlike the other calls, this one works on the VaultDatabase itself rather than on a DAO.
        return AssetConstants.runTransaction(db, TransactionLambda(db, rebaser, null, 5))
    }

    override fun audioFilePrefix(): String {
        return ""
    }

    override suspend fun updateSession(session: Session) {
        val db = sessionDao()

        CoroutineRunner.execute(
                db.database, DatabaseQuery(db, session, 0), false, true)
    }

    override suspend fun updateSessionAt(sessionId: Long, status: SessionStatus) {
        val db = sessionDao()

        CoroutineRunner.execute(
                db.database, SessionUpdate(db, status, sessionId), false, true)
    }

    /**
     * Suspends until observeById emits its first value and returns that value; the nullable cast
     * lets a null emission come back as null.
     */
    override suspend fun findSessionById(id: Long): Session? = observeById(id).first() as Session?

    @Suppress("UNCHECKED_CAST")
    override suspend fun getSegments(sessionId: Long): List<Segment> =
            observeEntriesById(sessionId).first() as List<Segment>

    override suspend fun deleteSession(id: Long) {
        val db = sessionDao()

        // The session's segments go with it: their foreign key cascades.
        CoroutineRunner.execute(db.database, QueryLambda(9, id), false, true)
    }

    /**
     * No database is cached: every DAO lookup calls database.get() again.
     */
    suspend fun segmentDao(): SegmentDao {
        val db = database.get()
        return db.segmentDao()
    }

    suspend fun sessionDao(): SessionDao {
        val db = database.get()
        return db.sessionDao()
    }
}
