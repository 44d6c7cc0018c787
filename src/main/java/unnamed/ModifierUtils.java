package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** The installed locator of character sequences, or null when none is. */
    static volatile Locator locator;

    public static Locator currentLocator() {
        return locator;
    }

    /** The character boundary after offset in text, or -1 when there is none. */
    public static int findOffset(int offset, String text) {
        java.text.BreakIterator characters = java.text.BreakIterator.getCharacterInstance();
        characters.setText(text);
        return characters.following(offset);
    }

    /** style with its text direction resolved for the layout direction, unless it names one. */
    public static TextStyle resolve(TextStyle style, ReadingDirection direction) {
        if (style.textDirection != null) {
            return style;
        }
        return new TextStyle(style.fontSize, style.lineHeight, style.letterSpacing, style.fontWeight, direction);
    }
}
