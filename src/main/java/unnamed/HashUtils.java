package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    // One step of a 31-based hash over a field: (hash + the field's hash) * multiplier.
    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixFloat(int hash, int multiplier, float value) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Remembers hash and sets value on the current node through slot. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, CompositionSlot slot) {
        composer.updateRememberedValue(hash);
        composer.apply(value, slot);
    }

    public static void appendColor(long color, StringBuilder builder, String next) {
        builder.append(ColorFormat.format(color));
        builder.append(next);
    }

    /** One step of a 31-based hash over an object field: (hash + its hash) * multiplier. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String formatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** Appends value and the closing char; the text built so far. */
    public static String appendFloat(StringBuilder builder, float value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, float value, char close) {
        return appendFloat(builder, value, close);
    }
}
