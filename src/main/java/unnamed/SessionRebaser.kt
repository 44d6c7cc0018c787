package unnamed

import app.belsavio.data.db.Segment
import app.belsavio.data.db.Session
import app.belsavio.data.db.VaultDatabase

internal class SessionRebaser(private val database: VaultDatabase, private val session: Session, private val audioPathFor: (Long) -> String, private val segments: List<Segment>) {
    suspend fun rebase(): Long {
        val sessionDao = database.sessionDao()
        // Inserted with id 0, and the returned number becomes the new id that the audio path and
        // segments depend on.
        val newId = (CoroutineRunner.execute(sessionDao.database, DatabaseQuery(sessionDao, session.copy(id = 0L), 1), false, true) as Number).toLong()
        val updateDao = database.sessionDao()
        // The audio path needs the new id, so it can only be written after the insert.
        CoroutineRunner.execute(updateDao.database, DatabaseQuery(updateDao, session.copy(id = newId, audioPath = audioPathFor(newId)), 0), false, true)
        val segmentDao = database.segmentDao()
        // Segments are copied, not moved: each gets id 0 and points at the new session.
        val rebased = segments.map { it.copy(id = 0L, sessionId = newId) }
        CoroutineRunner.execute(segmentDao.database, CallbackLambda(segmentDao, 3, rebased), false, true)
        return newId
    }
}
