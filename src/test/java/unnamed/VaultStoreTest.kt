/*
 * Exercises the SQLite-backed vault through VaultRepository under Robolectric. One test covers
 * inserts, status updates and queries, the full-text index, and deletion. It reruns the open
 * helper's migration hooks on the live connection before segments are added. Another checks that
 * an import copies a session and its segments under a new id. The last reports a schema change
 * when the database is opened, and checks that foreign keys are on.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import app.belsavio.data.db.Session
import app.belsavio.data.db.VaultDatabase_Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VaultStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val vault = VaultRepository(DatabaseProvider(context))

    /**
     * Mode, source and audio path are fixed. Tests vary the start time and the status.
     */
    private fun session(startedAt: Long, status: SessionStatus = SessionStatus.RECORDED) =
        Session(startedAt = startedAt, mode = RecordMode.REALTIME, source = AudioSource.DEFAULT, audioPath = "a.wav", status = status)

    @Test
    fun sessionsAndSegmentsAreStoredQueriedAndDeleted() = runBlocking {
        // Insert returns the new id untyped, hence the cast.
        val id = vault.insertSession(session(100L)) as Long
        // A new session has no end time.
        assertNull(vault.findSessionById(id)!!.endedAt)
        // A later session, started at 300 and still recording, used by the filter, count and order
        // checks below.
        vault.insertSession(session(300L, SessionStatus.RECORDING))
        val handle = vault.database.get() as VaultDatabase_Impl
        // Runs the helper's pre- and post-migrate hooks against the open connection before any
        // segment exists. The inserts that follow go through whatever those hooks leave in place.
        SessionDatabaseOpenHelper(handle).apply { onPreMigrate(handle.connection); onPostMigrate(handle.connection) }
        vault.insertSegment(id, 0L, 1500L, "hello there")
        vault.insertSegment(id, 1500L, 2000L, "general")
        vault.updateSessionAt(id, SessionStatus.DONE)
        assertEquals(SessionStatus.DONE, vault.findSessionById(id)!!.status)
        assertEquals(listOf("hello there", "general"), vault.getSegments(id).map { it.text })
        // Only the session started at 100 is both DONE and before 200.
        assertEquals(listOf(id), (vault.findSessionsByStatusBefore(listOf(SessionStatus.DONE), 200L) as List<Session>).map { it.id })
        // With the cutoff at 200, the count is one, matching the session started at 100.
        assertEquals(1L, vault.countSessions(200L))
        // All sessions come newest first.
        assertEquals(listOf(300L, 100L), (vault.getAllSessions().first() as List<Session>).map { it.startedAt })
        // The FTS index follows the segments through its triggers, which the migration kept.
        val db = handle.connection.database
        // Only the second segment contains "general".
        db.rawQuery("SELECT docid FROM segments_fts WHERE segments_fts MATCH 'general'", null).use { assertEquals(1, it.count) }
        vault.deleteSession(id)
        assertNull(vault.findSessionById(id))
        // The session's segments go with it.
        assertTrue(vault.getSegments(id).isEmpty())
    }

    @Test
    fun importCopiesTheSessionAndItsSegmentsUnderANewId() = runBlocking {
        val old = vault.insertSession(session(100L)) as Long
        vault.insertSegment(old, 0L, 10L, "one")
        // The lambda maps the new id to the copy's audio path. The call returns that id.
        val copy = vault.runInTransaction(vault.findSessionById(old)!!, vault.getSegments(old)) { "/audio/$it.wav" } as Long
        assertTrue(copy != old)
        // The copy's audio path comes from the lambda, using the new id.
        assertEquals("/audio/$copy.wav", vault.findSessionById(copy)!!.audioPath)
        assertEquals(listOf("one"), vault.getSegments(copy).map { it.text })
        // The source session keeps its own segments.
        assertEquals(listOf("one"), vault.getSegments(old).map { it.text })
    }

    @Test
    fun aChangedSchemaIsReportedOnOpen() {
        // A separate file, so the shared vault is untouched.
        val file = context.getDatabasePath("schema-test.db")
        // The first open creates the schema.
        VaultDatabase_Impl(file).connection.database.close()
        VaultDatabase_Impl(file).connection.database.apply {
            // Drops an index outside the database class's control.
            execSQL("DROP INDEX index_segments_sessionId")
            close()
        }
        try {
            // Reopening checks the schema and throws. The message names the segments table and its
            // entity class.
            VaultDatabase_Impl(file)
            fail("a missing index must be reported")
        } catch (expected: IllegalStateException) {
            assertTrue(expected.message!!.contains("segments(app.belsavio.data.db.Segment)"))
        }
        // Foreign keys are on for an opened vault.
        SQLiteDatabase.deleteDatabase(file)
        VaultDatabase_Impl(file).connection.database.rawQuery("PRAGMA foreign_keys", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }
}
