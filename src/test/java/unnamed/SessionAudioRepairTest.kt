/*
 * Tests SessionAudioRepair in two of its modes, chosen by its first constructor argument. Built
 * with 3, it repairs sessions left mid-recording, either in the plain session store or in the
 * vault when the plan tier is PRO. Built with 5, it sends presses to an InteractionSource,
 * cancelling the press it held before.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SessionAudioRepairTest {
    private val context = RuntimeEnvironment.getApplication()
    private val checker = EntitlementChecker()
    private val vault = VaultRepository(DatabaseProvider(context))
    /**
     * The repository is built on the same checker and vault as the test, so setting the tier and
     * reading the vault see its writes.
     */
    private val repository = BelsavioRepository(context, checker, SessionRepository(context), vault)

    @Test
    fun interruptedSessionsAreRepaired() = assertRepaired(repository.sessionDao)

    @Test
    fun interruptedVaultSessionsAreRepairedOnPro() {
        // With the PRO tier, sessions created through the repository are expected in the vault
        // store.
        checker.config.tier.value = PlanTier.PRO
        assertRepaired(vault)
    }

    private fun assertRepaired(store: SessionStorage) = runBlocking {
        val cut = repository.createSession(RecordMode.REALTIME, AudioSource.DEFAULT, 100L)
        // A header that was never finished, then 32001 bytes of samples: a trailing half sample.
        File(cut.audioPath).writeBytes(ByteArray(44 + 32_001) { 7 })
        // No audio file is written for this session.
        val empty = repository.createSession(RecordMode.REALTIME, AudioSource.DEFAULT, 200L)
        val transcribing = repository.createSession(RecordMode.RECORD_ONLY, AudioSource.DEFAULT, 300L)
        repository.updateStatus(transcribing.id, SessionStatus.TRANSCRIBING)

        SessionAudioRepair(3, 1_000L, repository, null).run(null)

        val repaired = store.findSessionById(cut.id)!!
        assertEquals(SessionStatus.RECORDED, repaired.status)
        // 32000 bytes of 2-byte samples are 16000 samples, which is 1000 ms at 16 samples per ms.
        assertEquals(1_000L, repaired.durationMs)
        val bytes = File(cut.audioPath).readBytes()
        assertEquals(44 + 32_000, bytes.size)
        // The unfinished header is rewritten for the 32000 bytes that remain after the trailing
        // half sample is dropped.
        assertArrayEquals(WavHeader.wavHeader44(32_000L), bytes.copyOf(44))
        // The sample bytes themselves are left as they were.
        assertEquals(7.toByte(), bytes[44])
        assertEquals(SessionStatus.FAILED, store.findSessionById(empty.id)!!.status)
        // The session with no audio is failed, and its endedAt is set to 200, the value it was
        // created with.
        assertEquals(200L, store.findSessionById(empty.id)!!.endedAt)
        // A session left in TRANSCRIBING goes back to RECORDED.
        assertEquals(SessionStatus.RECORDED, store.findSessionById(transcribing.id)!!.status)
    }

    @Test
    fun aNewPressCancelsTheOneHeld() = runBlocking {
        val source = InteractionSource()
        val sent = mutableListOf<Any>()
        // UNDISPATCHED subscribes the collector at once, so it sees every emission.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { sent.add(it) } }
        val state = mutableStateOf<Any?>(null)
        SessionAudioRepair(5, 1L, state, source).run(null)
        SessionAudioRepair(5, 2L, state, source).run(null)
        // Yielding lets the collector take the last emission before it is cancelled.
        yield()
        collector.cancel()
        assertEquals(listOf(Press::class.java, PressCancel::class.java, Press::class.java), sent.map { it.javaClass })
        // The cancel refers to the first press, and the state keeps the newest press.
        assertSame(sent[0], (sent[1] as PressCancel).press)
        assertSame(sent[2], state.value)
    }
}
