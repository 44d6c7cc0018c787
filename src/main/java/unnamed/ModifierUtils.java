package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }
}
