/*
 * Static helpers for comparison, null-safe equality, list creation, and the exceptions for an
 * unset late-initialized property and for index overflow.
 */
package unnamed;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Fails the read of a late-initialized property that was never set. */
    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static java.util.List listOf(Object[] elements) {
        // Arrays.asList is backed by elements: writes through the list change the array, and the
        // list's size is fixed.
        return java.util.Arrays.asList(elements);
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static java.util.List listOf(Object element) {
        // Gives an immutable one-element list; a null element is allowed.
        return java.util.Collections.singletonList(element);
    }

    public static ListBuilder newListBuilder() {
        return new ListBuilder();
    }

    public static ListBuilder buildList(ListBuilder builder) {
        // Returns builder unchanged, with nothing built from it.
        return builder;
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // An Iterable that is not a Collection can't give its size without iterating, so the
        // caller's estimate is used.
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : defaultSize;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }
}
