package unnamed;

public final class ByteSettingsKeys {
    /** Bytes kept in the settings, stored as Base64 text. */
    public static final PreferenceKey STORED_BYTES = new PreferenceKey("stored_bytes");

    private ByteSettingsKeys() {
    }
}
