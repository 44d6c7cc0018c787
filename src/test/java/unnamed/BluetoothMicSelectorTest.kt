/*
 * Checks how BluetoothMicSelector picks a recording input for an AudioSource and what it does to
 * the AudioManager. The default source maps to the phone microphone. A headset request falls back
 * to the phone microphone when no device is offered. An offered SCO headset switches the audio
 * mode to communication until restoreAudio undoes it, once.
 */
package unnamed

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaRecorder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder

@RunWith(RobolectricTestRunner::class)
class BluetoothMicSelectorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val audioManager = context.getSystemService(AudioManager::class.java)
    /**
     * JUnit makes a new instance for each test, so each test gets its own selector.
     */
    private val selector = BluetoothMicSelector(context)

    @Test
    fun defaultIsThePhoneMic() = runBlocking {
        val input = selector.selectInput(AudioSource.DEFAULT)
        assertEquals(MediaRecorder.AudioSource.MIC, input.audioSource)
        assertEquals("Phone microphone", input.displayName)
        assertEquals(AudioSource.PHONE_MIC, input.source)
    }

    @Test
    fun headsetWithoutADeviceFallsBackToThePhoneMicAndLeavesTheModeAlone() = runBlocking {
        // The mode is set first, so the test can see that the fallback leaves it untouched.
        audioManager.mode = AudioManager.MODE_NORMAL
        val input = selector.selectInput(AudioSource.BLUETOOTH_HEADSET)
        assertEquals("Phone mic (no headset found)", input.displayName)
        assertEquals(AudioSource.PHONE_MIC, input.source)
        assertEquals(AudioManager.MODE_NORMAL, audioManager.mode)
    }

    @Test
    fun scoHeadsetIsTheCommunicationDeviceUntilRestoreAudio() = runBlocking {
        audioManager.mode = AudioManager.MODE_NORMAL
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()
        // Offering a SCO device as an available communication device is what lets the selector
        // find a headset.
        shadowOf(audioManager).addAvailableCommunicationDevice(headset, false)
        val input = selector.selectInput(AudioSource.BLUETOOTH_HEADSET)
        // The SCO route records through the VOICE_COMMUNICATION source rather than MIC.
        assertEquals(MediaRecorder.AudioSource.VOICE_COMMUNICATION, input.audioSource)
        assertTrue(input.displayName.endsWith(" (SCO)"))
        assertEquals(AudioSource.BLUETOOTH_HEADSET, input.source)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.mode)
        selector.restoreAudio()
        assertEquals(AudioManager.MODE_NORMAL, audioManager.mode)
        assertNull(audioManager.communicationDevice)
        // Only once: a later call leaves a mode set by someone else.
        audioManager.mode = AudioManager.MODE_RINGTONE
        selector.restoreAudio()
        assertEquals(AudioManager.MODE_RINGTONE, audioManager.mode)
    }
}
