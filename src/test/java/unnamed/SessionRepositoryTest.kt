/*
 * Checks under Robolectric that the session repository keeps sessions and transcript segments on
 * disk under the app's files directory, in transcripts/sessions.json. The first test writes
 * through one instance and reads through new ones, so every assertion there proves state that was
 * reloaded from the file. The second test seeds that file with malformed JSON. The third races a
 * first read against an insert on background threads.
 */
package unnamed

import app.belsavio.data.db.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Start time, mode, source and audio path are fixed, so sessions built here differ only in
     * their status.
     */
    private fun session(status: SessionStatus) =
        Session(startedAt = 50L, mode = RecordMode.RECORD_ONLY, source = AudioSource.PHONE_MIC, audioPath = "x.wav", status = status)

    @Test
    fun sessionsSurviveANewRepositoryAndTranscriptsBecomeSegments() = runBlocking {
        val store = SessionRepository(context)
        val id = store.insertSession(session(SessionStatus.RECORDING))
        store.updateSessionAt(id, SessionStatus.DONE)
        store.insertSegment(id, 0L, 900L, "first")
        store.insertSegment(id, 3_723_000L, 3_800_000L, "second")
        // Once the writes have returned, no .tmp file is left beside sessions.json.
        assertFalse(File(context.filesDir, "transcripts/sessions.json.tmp").exists())

        val reopened = SessionRepository(context)
        assertEquals(SessionStatus.DONE, reopened.findSessionById(id)!!.status)
        val segments = reopened.getSegments(id)
        // Segment ids start at 1 and rise by one for each insert.
        assertEquals(listOf(1L, 2L), segments.map { it.id })
        // The stored end times differ from the inserted ones. The first segment ends where the
        // next one starts, so 900 becomes 3,723,000. The last segment ends at its own start, so
        // its 3,800,000 is not kept.
        assertEquals(listOf(0L to 3_723_000L, 3_723_000L to 3_723_000L), segments.map { it.startMs to it.endMs })
        assertEquals("second", segments[1].text)

        reopened.deleteSession(id)
        // A brand-new instance is used, so the deletion must have reached the file.
        assertNull(SessionRepository(context).findSessionById(id))
        // Deleting the session also removes its transcript file.
        assertFalse(reopened.getTranscriptFile(id).exists())
    }

    @Test
    fun anUnreadableFileGivesAnEmptyStore() = runBlocking {
        File(context.filesDir, "transcripts").mkdirs()
        File(context.filesDir, "transcripts/sessions.json").writeText("{not json")
        val store = SessionRepository(context)
        // Every status with the largest cutoff would match any stored session, so an empty result
        // shows the malformed file was read as an empty store instead of throwing.
        assertTrue((store.findSessionsByStatusBefore(SessionStatus.entries, Long.MAX_VALUE)).isEmpty())
        // With nothing readable, ids start again at 1.
        assertEquals(1L, store.insertSession(session(SessionStatus.RECORDED)))
    }

    @Test
    fun aFirstReadAlongsideAnInsertKeepsTheSession() = runBlocking(Dispatchers.Default) {
        // As at start-up, when the repair's first read meets the first recording's insert.
        repeat(100) {
            // Removing the file each round makes the async read the store's first load from disk.
            File(context.filesDir, "transcripts/sessions.json").delete()
            val store = SessionRepository(context)
            // On Dispatchers.Default this read runs on another thread while the insert below
            // proceeds. Its own result is never checked.
            val read = async { store.findSessionsByStatusBefore(SessionStatus.entries, 0L) }
            val id = store.insertSession(session(SessionStatus.RECORDING))
            read.await()
            // In each of the 100 rounds, the inserted session must still be found after the
            // concurrent read has finished.
            assertEquals(id, store.findSessionById(id)?.id)
        }
    }
}
