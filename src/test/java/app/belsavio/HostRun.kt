package app.belsavio

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.belsavio.service.RecordingService
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import unnamed.TranscriptFile

/**
 * Runs the app in its host (not one of the tests): Robolectric boots BelsavioApp from the manifest,
 * MainActivity opens, Record is pressed with the microphone fed from the 16 kHz mono WAV file named
 * by -Dwav, Stop is pressed once the file is used up, and the screen, the stored session and its
 * transcript are printed. -Dmodel names a folder with the speech model's four files to use.
 *
 *     mvn -B test -Dtest=HostRun -Dwav=speech.wav [-Dmodel=model-dir]
 */
@RunWith(RobolectricTestRunner::class)
class HostRun {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication() as BelsavioApp
        System.getProperty("model")?.let { File(it).copyRecursively(File(app.filesDir, "model"), overwrite = true) }
        val bytes = File(System.getProperty("wav")).readBytes()
        val samples = ShortArray((bytes.size - 44) / 2)
        ByteBuffer.wrap(bytes, 44, samples.size * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples)
        var position = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                val count = minOf(size, samples.size - position) // 0 once the file is used up
                System.arraycopy(samples, position, buffer, offset, count)
                position += count
                return count
            }
        })
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val record = activity.findViewById<Button>(R.id.record)

        record.performClick()
        val service = Robolectric.buildService(RecordingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        while (app.controller.state.value.elapsedMs < samples.size * 1000L / 16_000) idle()
        record.performClick()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        while (!shadowOf(service.get()).isStoppedBySelf) idle()
        idle()

        println("== Screen\n" + activity.findViewById<TextView>(R.id.status).text)
        val id = app.controller.state.value.sessionId!!
        println("== Session\n" + runBlocking { app.sessions.getSession(id) })
        val transcript = runBlocking { app.sessions.getTranscript(id) }
        println("== Transcript\n" + ((transcript as? TranscriptFile)?.file?.readText() ?: transcript))
    }

    private fun idle() {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
