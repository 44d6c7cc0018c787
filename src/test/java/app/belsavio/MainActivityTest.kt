/*
 * Robolectric tests that drive the real activity and service through their buttons and the
 * application's shared controller, then check the intents sent, the screen text and the stored
 * data. Posted UI work is run by idling the main looper. Where work runs off the main thread, the
 * tests poll with short sleeps and a deadline. One test points the download and update addresses
 * at a local HTTP server and restores them afterwards.
 */
package app.belsavio

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.belsavio.service.RecordingService
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioChunk
import unnamed.AudioSource
import unnamed.LegacyDbCleanup
import unnamed.PlanTier
import unnamed.RecordMode
import unnamed.RecorderPhase
import unnamed.SessionStatus
import unnamed.SettingsStore
import unnamed.SpeechFixtures
import unnamed.TranscriptText
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as BelsavioApp

    @Test
    fun appStartMakesTheRecordingChannelOneSetOfObjectsAndDropsTheLegacyDatabase() {
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("recording"))
        val service = Robolectric.buildService(RecordingService::class.java).create().get()
        // The service takes its controller and session store from the application, so it holds the
        // same instances and not ones of its own.
        assertSame(app.controller, service.controller)
        assertSame(app.sessions, service.sessions)
        // What start-up runs: a legacy unencrypted database is deleted.
        app.openOrCreateDatabase("belsavio.db", 0, null).close()
        runBlocking { LegacyDbCleanup(0, System.currentTimeMillis(), app).run() }
        assertFalse(app.getDatabasePath("belsavio.db").exists())
    }

    @Test
    fun recordButtonSendsStartAndStopAndTheTextFollowsTheState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting up the activity requests the microphone permission and nothing else.
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        val record = activity.findViewById<Button>(R.id.record)
        record.performClick()
        assertEquals(RecordingService.ACTION_START, shadowOf(app).nextStartedService.action)

        // A state is pushed by hand instead of recording, so the screen can be checked against
        // known values.
        app.controller.update {
            it.copy(phase = RecorderPhase.RECORDING, elapsedMs = 2_500L, routeName = "Phone microphone", segments = listOf(AudioChunk(0L, 900L, "hello")))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Stop", record.text.toString())
        val text = activity.findViewById<TextView>(R.id.status).text.toString()
        // 2,500 ms shows as "2 s", so the half second is dropped, and the one segment's text
        // follows a blank line.
        assertTrue(text, text.startsWith("RECORDING 2 s · Phone microphone · level 0.00\n\nhello\n"))
        record.performClick()
        assertEquals(RecordingService.ACTION_STOP, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun downloadAndUpdateResultsAreShown() {
        // Port 0 lets the system pick a free port. The handler answers every path with 404 and no
        // body, so both the model download and the version check fail.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        System.setProperty("belsavio.model.url", "http://127.0.0.1:${server.address.port}/model.tar.bz2")
        System.setProperty("belsavio.version.url", "http://127.0.0.1:${server.address.port}/version.json")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.findViewById<Button>(R.id.redownload).performClick()
            activity.findViewById<Button>(R.id.check_updates).performClick()
            val status = activity.findViewById<TextView>(R.id.status)
            // Both results arrive off the main thread, so the loop rechecks every 10 ms and fails
            // after 10 seconds instead of hanging.
            val end = System.currentTimeMillis() + 10_000
            while (!status.text.endsWith("Model: DownloadFailed(message=Download failed: HTTP 404)\nUpdates: UpdateCheckFailed(message=HTTP 404)")) {
                assertTrue(status.text.toString(), System.currentTimeMillis() < end)
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            // The properties are cleared in finally, so later tests are not left pointing at the
            // stopped server even if this test fails.
            System.clearProperty("belsavio.model.url")
            System.clearProperty("belsavio.version.url")
            server.stop(0)
        }
    }

    @Test
    fun sourceRecordOnlyAndTranscribeRunTheirActionsAndTheLastTwoNeedPro() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.status)
        fun press(id: Int) {
            activity.findViewById<Button>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Three presses of the source button cycle through phone microphone, Bluetooth headset and
        // then default, and each choice is in settings right after the press.
        val sources = List(3) { press(R.id.source); SettingsStore(app).recordingConfig.value.source }
        assertEquals(listOf(AudioSource.PHONE_MIC, AudioSource.BLUETOOTH_HEADSET, AudioSource.DEFAULT), sources)

        // A session id gives transcribe a target. On the free tier the press only reports that Pro
        // is needed, and the batch line stays empty.
        app.controller.update { it.copy(sessionId = 1L) }
        press(R.id.transcribe)
        assertTrue(status.text.toString(), status.text.contains("Record-only and batch transcription need Pro\nBatch: \n"))
        press(R.id.record_only)
        assertEquals(RecordMode.REALTIME, SettingsStore(app).recordingConfig.value.requestedMode)

        app.entitlements.config.tier.value = PlanTier.PRO
        press(R.id.record_only)
        assertEquals(RecordMode.RECORD_ONLY, SettingsStore(app).recordingConfig.value.requestedMode)
        // A second press switches back, so the button toggles between the two modes.
        press(R.id.record_only)
        assertEquals(RecordMode.REALTIME, SettingsStore(app).recordingConfig.value.requestedMode)

        // Model files and a speech WAV are written where the session's audio is read, so a real
        // batch transcription can run.
        SpeechFixtures.modelDir(app.filesDir)
        val session = runBlocking { app.sessions.createSession(RecordMode.RECORD_ONLY, AudioSource.DEFAULT, 0L) }
        SpeechFixtures.wav(File(session.audioPath), SpeechFixtures.speech("Batch transcription from the main screen."))
        app.controller.update { it.copy(sessionId = session.id) }
        // The recognizer's lock is held below, so the batch line is read while progress is still 0
        // % and not after the work has moved on.
        val recognizer = Robolectric.buildService(RecordingService::class.java).create().get().asr
        synchronized(recognizer.lock) { // the transcription waits here before its first chunk
            press(R.id.transcribe)
            assertTrue(status.text.toString(), status.text.contains("Batch: #${session.id} 0 %"))
        }
        val end = System.currentTimeMillis() + 60_000
        // Waits up to 60 seconds for the batch list to empty before the stored result is checked.
        while (app.batch.items.value.isNotEmpty()) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
        // A finished batch job leaves the session DONE and its transcript as vault text, not a
        // file.
        assertEquals(SessionStatus.DONE, runBlocking { app.sessions.getSession(session.id)!!.status })
        assertTrue(runBlocking { app.sessions.getTranscript(session.id) } is TranscriptText)
    }
}
