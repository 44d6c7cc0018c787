/*
 * Runs batch transcription end to end. ActionRunnable asks the ItemHolder to transcribe a session,
 * and the holder publishes per-session progress in items. The repository then ends up with a
 * transcript and a DONE status. The recognizer loads a model from the speech fixtures, and the
 * entitlement checker's tier decides whether any work runs.
 */
package unnamed

import android.app.Application
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatchTranscriptionTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun proTranscribesARecordedSessionWithProgressAndFreeDoesNothing() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val checker = EntitlementChecker()
        val repository = BelsavioRepository(context, checker, SessionRepository(context), VaultRepository(DatabaseProvider(context)))
        val recognizer = RecognizerHolder(ModelStore(SpeechFixtures.modelDir(tmp.root)))
        // The holder runs its work on Dispatchers.IO, so the test waits on its items flow rather
        // than on the invoke call.
        val holder = ItemHolder(CoroutineScope(Dispatchers.IO), checker, repository, recognizer)
        val raised = MutableState(false)

        // Before the tier is raised to PRO, asking for session 1 leaves items empty, so no work is
        // started.
        ActionRunnable(false, TrackedItem(holder, 1L), raised, 1).invoke()
        assertEquals(emptyMap<Long, Float>(), holder.items.value)

        checker.config.tier.value = PlanTier.PRO
        val session = repository.createSession(RecordMode.RECORD_ONLY, AudioSource.DEFAULT, 0L)
        // The session's audio file is filled with synthetic speech as WAV, so the recognizer has
        // words to find.
        SpeechFixtures.wav(File(session.audioPath), SpeechFixtures.speech("Batch transcription of a recorded session."))
        val seen = CopyOnWriteArrayList<Map<Long, Float>>()
        // The collector is started unconfined before invoke, so it records each emission,
        // including the progress of 1f.
        val watcher = launch(Dispatchers.Unconfined) { holder.items.toList(seen) }
        ActionRunnable(false, TrackedItem(holder, session.id), raised, 1).invoke()
        // The holder is expected to be empty again once the job has finished, within 60 seconds.
        withTimeout(60_000) { holder.items.first { it.isEmpty() } }
        // The collector never completes on its own, so it must be cancelled for runBlocking to
        // return.
        watcher.cancel()

        assertTrue(seen.any { it[session.id] == 1f })
        assertTrue(repository.getTranscript(session.id) is TranscriptText)
        assertEquals(SessionStatus.DONE, repository.getSession(session.id)!!.status)
        assertEquals(false, raised.value)
    }
}
