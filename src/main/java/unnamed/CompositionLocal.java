package unnamed;

/**
 * The entry under ThemeDefaults.KEY, which a map keeps last when entries are added.
 */
public interface CompositionLocal extends CompositionLocalEntry {
    @Override
    default Object getKey() {
        return ThemeDefaults.KEY;
    }
}
