package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.Map;

/**
 * The saved states of the keys no longer shown, and the live registry of each key shown.
 */
public final class SavedStateHolder {
    public final Map savedStates;
    public final MutableScatterMap registries;

    public SavedStateHolder(Map savedStates, MutableScatterMap registries) {
        this.savedStates = savedStates;
        this.registries = registries;
    }
}
