package unnamed;

public final class OffsetUtils {
    private OffsetUtils() {
    }
}
