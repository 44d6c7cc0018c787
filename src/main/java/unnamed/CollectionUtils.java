package unnamed;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
