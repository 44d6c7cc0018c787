package unnamed;

public final class LayoutUtils {
    private LayoutUtils() {
    }
}
