/*
 * Chooses the recording input: the phone microphone, either by default or on request, or a
 * Bluetooth headset microphone reached by routing communication audio to the headset. On API 31
 * and later it uses setCommunicationDevice; on older versions it starts a Bluetooth SCO link. A
 * failed headset attempt falls back to a labelled phone mic. The flags and savedMode record which
 * routing changes were made, so that restoreAudio can undo only those. Call restoreAudio once a
 * headset input is no longer needed.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class BluetoothMicSelector(val context: Context) {
    val audioManager = context.getSystemService(AudioManager::class.java)
    /**
     * True only after setCommunicationDevice returned true; tells restoreAudio to clear the device
     * and put the saved mode back.
     */
    var communicationDeviceSet = false
    /**
     * Set before waiting for the link, so restoreAudio stops SCO even if the link never comes up.
     */
    var scoStarted = false
    /**
     * The audio mode captured at the start of each headset selection, before it is switched to
     * MODE_IN_COMMUNICATION.
     */
    var savedMode = 0

    /**
     * DEFAULT and PHONE_MIC return at once. The headset branch yields null when no device is found
     * or routing fails, and the last line turns that null into a phone mic.
     */
    suspend fun selectInput(source: AudioSource): AudioInput {
        val bluetoothInput = when (source) {
            AudioSource.DEFAULT -> return phoneMic(null)
            AudioSource.BLUETOOTH_HEADSET -> {
                savedMode = audioManager.mode
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val devices = audioManager.availableCommunicationDevices
                    // Prefer LE Audio (TYPE_BLE_HEADSET = 26), fall back to SCO (TYPE_BLUETOOTH_SCO = 7).
                    val btDevice =
                        devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLE_HEADSET }
                            ?: devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
                    if (btDevice == null) {
                        null
                    } else {
                        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                        val set = audioManager.setCommunicationDevice(btDevice)
                        if (set) {
                            communicationDeviceSet = true
                            // Find the matching input device so the recorder can be routed to it.
                            val inputDevice =
                                audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).firstOrNull {
                                    // The input is matched on both type and product name; if
                                    // nothing matches, preferredDevice is null and the recorder is
                                    // not pinned to a device.
                                    it.type == btDevice.type && it.productName == btDevice.productName
                                }
                            AudioInput(
                                audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                                displayName = btDevice.productName.toString() + if (btDevice.type == AudioDeviceInfo.TYPE_BLE_HEADSET) " (LE Audio)" else " (SCO)",
                                preferredDevice = inputDevice,
                                source = AudioSource.BLUETOOTH_HEADSET,
                            )
                        } else {
                            // Restore mode if it failed.
                            audioManager.mode = savedMode
                            null
                        }
                    }
                } else {
                    // Below API 31, only the legacy SCO path is available.
                    findBluetoothScoMic()
                }
            }
            AudioSource.PHONE_MIC -> return phoneMic("Phone mic (Sorvane device not supported yet)")
        }
        // For example, if neither a BLE headset nor an SCO device is among the available devices,
        // the result is the phone mic labelled "no headset found".
        return bluetoothInput ?: phoneMic("Phone mic (no headset found)")
    }

    /**
     * Registers the receiver before starting SCO, so no state update sent during start-up is
     * missed. It then waits for the deferred handed to ScoStateReceiver to complete with true.
     */
    suspend fun findBluetoothScoMic(): AudioInput? {
        // Returns null without changing the mode or flags when off-call SCO is unsupported.
        if (!audioManager.isBluetoothScoAvailableOffCall) return null
        val scoConnected = CompletableDeferred<Boolean>()
        val receiver = ScoStateReceiver(scoConnected)
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        try {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
            scoStarted = true
            // Wait up to four seconds for the SCO link to come up.
            val connected = withTimeoutOrNull(4000L) { scoConnected.await() }
            // connected is null on timeout and false if the deferred completed with false; both
            // cases undo the SCO start and mode change.
            if (connected != true) {
                restoreAudio()
                return null
            }
        } finally {
            // Runs on success, timeout and cancellation alike, so the receiver is never left
            // registered.
            context.unregisterReceiver(receiver)
        }
        // Even with the link up, no SCO input may be listed; the label then falls back to a
        // generic name and preferredDevice stays null.
        val btDevice =
            audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).firstOrNull {
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            }
        return AudioInput(
            audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            displayName = (btDevice?.productName?.toString() ?: "Bluetooth headset") + " (SCO)",
            preferredDevice = btDevice,
            source = AudioSource.BLUETOOTH_HEADSET,
        )
    }

    fun phoneMic(displayName: String?): AudioInput {
        // The property is compared as the exact string "true"; any other value, or none, selects
        // the processed MIC source.
        val preferUnprocessed = audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED) == "true"
        // May be null if no built-in mic is listed, leaving the recorder to pick its own device.
        val mic = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
        val audioSource = if (preferUnprocessed) MediaRecorder.AudioSource.UNPROCESSED else MediaRecorder.AudioSource.MIC
        return AudioInput(
            audioSource = audioSource,
            displayName = displayName ?: "Phone microphone",
            preferredDevice = mic,
            source = AudioSource.PHONE_MIC,
        )
    }

    /**
     * Undoes only what the flags record, then resets them, so a second call does nothing.
     */
    fun restoreAudio() {
        // clearCommunicationDevice exists only on API 31 and later.
        if (communicationDeviceSet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice()
        }
        if (scoStarted) {
            audioManager.setBluetoothScoOn(false)
            audioManager.stopBluetoothSco()
        }
        // The mode is restored only if something was changed; the failed-routing path already
        // restored it itself.
        if (communicationDeviceSet || scoStarted) {
            audioManager.mode = savedMode
        }
        scoStarted = false
        communicationDeviceSet = false
    }
}
