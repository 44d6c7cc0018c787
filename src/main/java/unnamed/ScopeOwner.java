package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A screen's state holder: its actions run in scope and write to settings. */
public class ScopeOwner {
    public final CoroutineScope scope;
    public final SettingsStore settings;

    public ScopeOwner(CoroutineScope scope, SettingsStore settings) {
        this.scope = scope;
        this.settings = settings;
    }
}
