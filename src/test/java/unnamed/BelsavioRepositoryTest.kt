/*
 * Checks that BelsavioRepository routes sessions by plan tier. Before PRO, sessions go to the
 * plain SessionRepository with a plain_-prefixed WAV path; under PRO they go to the
 * VaultRepository. migratePlainTextSessions moves recorded plain sessions into the vault only
 * under PRO. Both stores are also queried directly, so the tests can see where each session
 * landed.
 */
package unnamed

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
class BelsavioRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val entitlements = EntitlementChecker()
    private val plain = SessionRepository(context)
    private val vault = VaultRepository(DatabaseProvider(context))
    /**
     * entitlements is shared with the repository, so raising its tier changes where new sessions
     * are stored.
     */
    private val repository = BelsavioRepository(context, entitlements, plain, vault)

    @Test
    fun freeSessionsGoToThePlainStoreAndLoseRealtimeAudioWhenDone() = runBlocking {
        val session = repository.createSession(RecordMode.REALTIME, AudioSource.DEFAULT, 1_000L)
        assertEquals(File(context.filesDir, "sessions/plain_${session.id}.wav").absolutePath, session.audioPath)
        // The file only needs to exist, so that finishing the session can be seen to delete it.
        File(session.audioPath).writeBytes(ByteArray(10))
        repository.addSegment(session.id, 0L, 500L, "hi")
        // On the plain store, the transcript comes back as a reference to its transcript file, not
        // as text.
        assertEquals(TranscriptFile(plain.getTranscriptFile(session.id)), repository.getTranscript(session.id))
        // The third argument, 8_000, is what is stored as the duration, and marking a REALTIME
        // session DONE deletes its audio.
        repository.updateSessionStatus(session.id, 9_000L, 8_000L, SessionStatus.DONE)
        assertFalse(File(session.audioPath).exists())
        assertEquals(8_000L, plain.findSessionById(session.id)!!.durationMs)
        assertNull(vault.findSessionById(session.id))
    }

    @Test
    fun proMovesPlainSessionsIntoTheVault() = runBlocking {
        val old = repository.createSession(RecordMode.RECORD_ONLY, AudioSource.DEFAULT, 1_000L)
        File(old.audioPath).writeText("audio")
        repository.addSegment(old.id, 2_000L, 3_000L, "kept")
        // Only old is marked RECORDED; live keeps the status it was created with.
        repository.updateStatus(old.id, SessionStatus.RECORDED)
        val live = repository.createSession(RecordMode.RECORD_ONLY, AudioSource.DEFAULT, 2_000L)
        repository.migratePlainTextSessions()
        // Before PRO, migration moves nothing and both sessions stay plain.
        assertEquals(2, plain.findSessionsByStatusBefore(SessionStatus.entries, Long.MAX_VALUE).size)

        entitlements.config.tier.value = PlanTier.PRO
        // Under PRO, old moves with its audio and segment text and its plain audio file is
        // deleted, while live is left in the plain store.
        repository.migratePlainTextSessions()
        assertEquals(listOf(live.id), plain.findSessionsByStatusBefore(SessionStatus.entries, Long.MAX_VALUE).map { it.id })
        assertFalse(File(old.audioPath).exists())
        val moved = (vault.findSessionsByStatusBefore(SessionStatus.entries, Long.MAX_VALUE) as List<*>).single() as app.belsavio.data.db.Session
        // The moved audio sits at a new path with the same bytes, and its transcript now comes
        // back as text.
        assertEquals("audio", File(moved.audioPath).readText())
        assertEquals(TranscriptText("kept"), repository.getTranscript(moved.id))

        val created = repository.createSession(RecordMode.REALTIME, AudioSource.DEFAULT, 5_000L)
        // Vault sessions get audio paths without the plain_ prefix.
        assertTrue(created.audioPath.endsWith("sessions/${created.id}.wav"))
        assertEquals(created, vault.findSessionById(created.id))
        repository.deleteSession(created.id)
        assertNull(repository.getSession(created.id))
    }
}
