package unnamed;

import android.content.SharedPreferences;

/** Collects setting writes; commit stores them all at once, and they survive a restart. */
public final class PreferenceEditor {
    private final SharedPreferences.Editor editor;

    public PreferenceEditor(SharedPreferences preferences) {
        this.editor = preferences.edit();
    }

    public void put(PreferenceKey key, String value) {
        editor.putString(key.name, value);
    }

    public boolean commit() {
        return editor.commit();
    }
}
