package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class CollectionSupport {
    private CollectionSupport() {
    }

    public static Iterable asIterable(Object[] items) {
        return Arrays.asList(items);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
