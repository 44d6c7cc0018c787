package unnamed;

public final class LayoutDefaults {
    private LayoutDefaults() {
    }
}
