/*
 * Loads the Unsafe singleton once, by reflection on its private field, and fails class
 * initialization if that lookup fails. It also turns field names into offsets for later
 * compare-and-swap calls.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The JDK's Unsafe, for the compare-and-swap on job states and list links.
 */
public final class UnsafeHolder {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeHolder() {
    }

    public static long offsetOf(Class type, String fieldName) {
        try {
            // A misspelt field name surfaces as an unchecked IllegalStateException.
            return UNSAFE.objectFieldOffset(type.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
