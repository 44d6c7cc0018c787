/*
 * Drives RecordingService under Robolectric with a simulated microphone and checks what it leaves
 * in the shared recorder state, the foreground notification, the audio manager and the stored
 * session. Tests build a service from a start or stop intent. startRecording seeds the controller
 * state and waits for 300 ms of elapsed recording. stop sends the stop intent, waits until the
 * service stops itself, and reads the session back by the state's session id. The tone installed
 * before each test gives every read the same sample value. Two tests replace the microphone: one
 * with a source that fails after ten reads, one with a setup that cannot open.
 */
package app.belsavio.service

import android.Manifest
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecord
import android.os.Parcel
import app.belsavio.BelsavioApp
import app.belsavio.data.db.Session
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import unnamed.AudioChunk
import unnamed.AudioSource
import unnamed.PlanTier
import unnamed.RecordMode
import unnamed.RecorderPhase
import unnamed.RecorderState
import unnamed.SessionStatus
import unnamed.WavHeader
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class RecordingServiceTest {
    /**
     * The application object holds the controller, whose state both the service and the assertions
     * read, and the session store that the tests read finished sessions from.
     */
    private val app = RuntimeEnvironment.getApplication() as BelsavioApp

    @Before
    fun feedATone() {
        // 3277 of 32768 is -20 dBFS; one read a millisecond keeps the files small.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Returning size reports the whole requested range as filled, so every read succeeds
            // and the level stays constant.
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(1)
                buffer.fill(3277, offset, offset + size)
                return size
            }
        })
    }

    /**
     * Only onCreate runs here; nothing is recorded until a test calls startCommand on the returned
     * controller.
     */
    private fun service(action: String) = Robolectric.buildService(RecordingService::class.java, Intent(action)).create()

    /**
     * The service records on another thread, so this polls the condition every 5 ms and fails with
     * "timed out" once 10 seconds have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * Replaces the controller state with from before sending the start command, and returns only
     * after 300 ms have been recorded, so a later stop has audio to finish.
     */
    private fun startRecording(
        service: ServiceController<RecordingService>,
        from: RecorderState = RecorderState(0x201), // a fresh state, as in a new process
    ): ServiceController<RecordingService> {
        app.controller.update { from }
        service.startCommand(0, 1)
        waitFor { app.controller.state.value.elapsedMs >= 300 }
        return service
    }

    private fun stop(service: ServiceController<RecordingService>): Session {
        service.withIntent(Intent(RecordingService.ACTION_STOP)).startCommand(0, 9)
        // The session is read only after the service has stopped itself, once its final status and
        // duration are expected to be stored.
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        // runBlocking bridges to the suspending store call; both !! make a missing session id or
        // session fail the test.
        return runBlocking { app.sessions.getSession(app.controller.state.value.sessionId!!)!! }
    }

    @Test
    fun recordsA16kHzWavAndClosesTheSessionDegradedWithoutAModel() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = startRecording(service(RecordingService.ACTION_START))
        // The test app has no speech model, so the live recognizer is expected to report an error
        // while the phase stays RECORDING.
        waitFor { app.controller.state.value.error != null }
        val live = app.controller.state.value
        assertEquals(RecorderPhase.RECORDING, live.phase)
        assertEquals("Phone microphone", live.routeName)
        // The -20 dBFS tone is expected to show as a level of about 0.667, within 0.01.
        assertEquals(0.667f, live.level, 0.01f)
        assertTrue(live.error!!.startsWith("Live transcription unavailable: "))
        assertEquals("Stop", shadowOf(service.get()).lastForegroundNotification.actions[0].title)
        service.withIntent(Intent(RecordingService.ACTION_START)).startCommand(0, 2) // ignored while live

        val session = stop(service)
        assertEquals(live.sessionId, session.id)
        assertEquals(SessionStatus.DEGRADED, session.status)
        assertEquals(RecordMode.REALTIME, session.mode)
        val bytes = File(session.audioPath).readBytes()
        // The first 44 bytes must equal the header built for the length of the data that follows
        // them.
        assertArrayEquals(WavHeader.wavHeader44(bytes.size - 44L), bytes.copyOf(44))
        // At 16 kHz with 2-byte samples in one channel, 32 bytes make a millisecond, so 9,600 data
        // bytes would give 300 ms.
        assertEquals((bytes.size - 44L) / 32, session.durationMs)
        assertEquals(RecorderPhase.IDLE, app.controller.state.value.phase)
    }

    @Test
    fun recordOnlyNeedsProElseTheSessionIsRecordedRealtime() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val pro = service(RecordingService.ACTION_START)
        pro.get().settings.setMode(RecordMode.RECORD_ONLY)
        pro.get().entitlements.config.tier.value = PlanTier.PRO
        // The last session was live without a model: its text and error are still shown.
        pro.get().asr.failed = true
        // The seeded state carries a segment, partial text and an error, so the assertion below
        // can show that a new record-only run clears all three.
        val last = RecorderState(0x201).copy(segments = listOf(AudioChunk(0L, 900L, "earlier")), partial = "ear", error = "unavailable")
        val recordOnly = stop(startRecording(pro, last))
        assertEquals(RecordMode.RECORD_ONLY, recordOnly.mode)
        // Even with the recognizer set to fail, a record-only session ends COMPLETED.
        assertEquals(SessionStatus.COMPLETED, recordOnly.status)
        assertEquals(listOf(emptyList<Any?>(), "", null), app.controller.state.value.let { listOf(it.segments, it.partial, it.error) })

        val free = service(RecordingService.ACTION_START)
        free.get().entitlements.config.tier.value = PlanTier.FREE
        assertEquals(RecordMode.REALTIME, stop(startRecording(free)).mode)
    }

    @Test
    fun aHeadsetRouteHoldsWhileLiveAndIsUndoneWhenTheServiceEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val audioManager = app.getSystemService(AudioManager::class.java)
        audioManager.mode = AudioManager.MODE_NORMAL
        // A Bluetooth SCO device offered as a communication device is what the selector finds when
        // the source is BLUETOOTH_HEADSET.
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()
        shadowOf(audioManager).addAvailableCommunicationDevice(headset, false)
        val service = service(RecordingService.ACTION_START)
        service.get().settings.setSource(AudioSource.BLUETOOTH_HEADSET)
        startRecording(service)
        assertTrue(app.controller.state.value.routeName!!.endsWith(" (SCO)"))
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.mode)
        assertEquals(AudioSource.BLUETOOTH_HEADSET, stop(service).source)
        // Destroying the service is what returns the audio mode to normal.
        service.destroy()
        assertEquals(AudioManager.MODE_NORMAL, audioManager.mode)
    }

    @Test
    fun withoutThePermissionTheStateAsksForItAndTheServiceStops() {
        val refused = service(RecordingService.ACTION_START).startCommand(0, 1)
        // Without RECORD_AUDIO, the start command leaves the state equal to RecorderState(1), and
        // the service stops itself at once, so no waiting is needed.
        assertEquals(RecorderState(1), app.controller.state.value)
        assertTrue(shadowOf(refused.get()).isStoppedBySelf)
        // A stop intent with nothing recording also makes the service stop itself.
        val idle = service(RecordingService.ACTION_STOP).startCommand(0, 1)
        assertTrue(shadowOf(idle.get()).isStoppedBySelf)
    }

    @Test
    @Config(shadows = [ClosedMicrophone::class])
    fun aMicrophoneThatWontOpenClosesTheSessionAsFailed() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = service(RecordingService.ACTION_START).startCommand(0, 1)
        // With the setup failing, nothing is recorded, so the test waits for the self-stop rather
        // than for elapsed time.
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        val session = runBlocking { app.sessions.getSession(app.controller.state.value.sessionId!!)!! }
        assertEquals(SessionStatus.FAILED, session.status)
        // No audio was captured, so the failed session keeps a duration of zero.
        assertEquals(0L, session.durationMs)
        assertEquals(listOf(RecorderPhase.IDLE, "Could not open the microphone"), app.controller.state.value.let { listOf(it.phase, it.error) })
    }

    @Test
    fun aMicrophoneThatFailsMidRunClosesTheSessionAsFailed() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var reads = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int =
                if (++reads > 10) AudioRecord.ERROR_DEAD_OBJECT else size
        })
        val service = service(RecordingService.ACTION_START).startCommand(0, 1)
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        val session = runBlocking { app.sessions.getSession(app.controller.state.value.sessionId!!)!! }
        assertEquals(SessionStatus.FAILED, session.status)
        // The ten successful reads are expected to add up to 200 ms of audio before the failure
        // closes the session.
        assertEquals(200L, session.durationMs)
        assertEquals(listOf(RecorderPhase.IDLE, "Microphone read failed (-6)"), app.controller.state.value.let { listOf(it.phase, it.error) })
    }

    /** An AudioRecord whose native setup fails, as when another app holds the microphone. */
    @Implements(AudioRecord::class)
    class ClosedMicrophone {
        /**
         * Robolectric matches this method by name and parameter list against AudioRecord's native
         * setup; returning AudioRecord.ERROR reports that setup as failed.
         */
        @Implementation
        @Suppress("UNUSED_PARAMETER", "FunctionName")
        protected fun native_setup(
            record: Any?, attributes: Any?, sampleRate: IntArray?, channelMask: Int, channelIndexMask: Int, format: Int,
            bufferSize: Int, session: IntArray?, attribution: Parcel?, nativeRecord: Long, historyMs: Int, halFlags: Int,
        ): Int = AudioRecord.ERROR
    }
}
