package unnamed

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** How the next session records. */
data class RecordingConfig(val requestedMode: RecordMode, val source: AudioSource)

/** The app's settings, kept in a preferences file so they survive a restart. */
class SettingsStore(context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val config = MutableStateFlow(readConfig())
    val recordingConfig: StateFlow<RecordingConfig> = config

    fun setMode(mode: RecordMode) = edit(TranscriptStoreCoroutine(mode, null, 7))

    fun setSource(source: AudioSource) = edit(TranscriptStoreCoroutine(source, null, 8))

    fun setStoredBytes(bytes: ByteArray) = edit(TranscriptStoreCoroutine(bytes, null, 9))

    fun storedBytes(): ByteArray? =
        preferences.getString(ByteSettingsKeys.STORED_BYTES.name, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    // Stored by enum name; unset values read as REALTIME and DEFAULT.
    private fun readConfig() = RecordingConfig(
        RecordMode.valueOf(preferences.getString(SettingsKeys.MODE.name, null) ?: RecordMode.REALTIME.name),
        AudioSource.valueOf(preferences.getString(SettingsKeys.SOURCE.name, null) ?: AudioSource.DEFAULT.name),
    )

    // One write block runs on an editor, is committed, then recordingConfig's collectors see it.
    private fun edit(block: TranscriptStoreCoroutine) {
        val editor = PreferenceEditor(preferences)
        block.invoke(editor, null)
        editor.commit()
        config.value = readConfig()
    }
}
