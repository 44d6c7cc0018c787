/*
 * Holds the preference keys for the recording mode and audio source.
 */
package unnamed;

public final class SettingsKeys {
    public static final PreferenceKey MODE = new PreferenceKey("record_mode");
    public static final PreferenceKey SOURCE = new PreferenceKey("audio_source");

    private SettingsKeys() {
    }
}
