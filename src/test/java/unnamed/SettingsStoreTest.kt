/*
 * Checks that the settings store writes the recording mode, the audio source and a byte blob to
 * the "settings" shared preferences. It also checks that a new store on the same context reads
 * them back. Both tests read the raw preferences directly, which pins the stored format.
 */
package unnamed

import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Test
    fun modeAndSourceAreStoredByNameAndReadBackAfterARestart() {
        val settings = SettingsStore(context)
        // With nothing stored, the config is realtime mode with the default source.
        assertEquals(RecordingConfig(RecordMode.REALTIME, AudioSource.DEFAULT), settings.recordingConfig.value)
        settings.setMode(RecordMode.RECORD_ONLY)
        settings.setSource(AudioSource.BLUETOOTH_HEADSET)
        // Enums are stored under their names, not their ordinals.
        assertEquals("RECORD_ONLY", preferences.getString("record_mode", null))
        assertEquals("BLUETOOTH_HEADSET", preferences.getString("audio_source", null))
        val expected = RecordingConfig(RecordMode.RECORD_ONLY, AudioSource.BLUETOOTH_HEADSET)
        assertEquals(expected, settings.recordingConfig.value)
        // A second SettingsStore built on the same context reads the values back as an app restart
        // would.
        assertEquals(expected, SettingsStore(context).recordingConfig.value)
    }

    @Test
    fun storedBytesAreKeptAsBase64WithoutLineBreaks() {
        // 200 bytes encode to 268 Base64 characters. That is longer than the 76-character lines at
        // which MIME-style encoders insert breaks, so a wrapping encoder would fail the next
        // check.
        val bytes = ByteArray(200) { it.toByte() }
        SettingsStore(context).setStoredBytes(bytes)
        assertFalse(preferences.getString("stored_bytes", null)!!.contains('\n'))
        assertArrayEquals(bytes, SettingsStore(context).storedBytes())
    }
}
