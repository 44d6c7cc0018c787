package unnamed

import android.media.AudioDeviceInfo

/**
 * The microphone a session records from: audioSource is the AudioRecord source, displayName the
 * route shown to the user, preferredDevice the input to route the recorder to (null: any).
 */
class AudioInput(
    val audioSource: Int,
    val displayName: String,
    val preferredDevice: AudioDeviceInfo?,
    val source: AudioSource,
)
