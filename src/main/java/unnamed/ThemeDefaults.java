package unnamed;

public final class ThemeDefaults {
    private ThemeDefaults() {
    }
}
