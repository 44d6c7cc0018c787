/*
 * Immutable text settings compared field by field, with equals and hashCode kept in step so equal
 * styles hash alike; a null direction adds 0 to the hash.
 */
package unnamed;

/**
 * How text is set: size, line height and letter spacing in sp, the font weight, and the text
 * direction (null until resolved for a layout direction).
 */
public final class TextStyle {
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;
    public final int fontWeight;
    public final ReadingDirection textDirection;

    public TextStyle(float fontSize, float lineHeight, float letterSpacing, int fontWeight, ReadingDirection textDirection) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.fontWeight = fontWeight;
        this.textDirection = textDirection;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle o = (TextStyle) other;
        // Float.compare is used instead of ==, so a NaN size equals itself and 0.0 differs from
        // -0.0, which keeps equals reflexive.
        return Float.compare(fontSize, o.fontSize) == 0 && Float.compare(lineHeight, o.lineHeight) == 0
                && Float.compare(letterSpacing, o.letterSpacing) == 0 && fontWeight == o.fontWeight
                && textDirection == o.textDirection;
    }

    @Override
    public int hashCode() {
        // The three floats go through mixFloat in a fixed order, each step with multiplier 31, so
        // swapping lineHeight and letterSpacing changes the hash; the weight is added before the
        // last multiply by 31, and the direction's hash comes after it.
        int hash = HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(0, 31, fontSize), 31, lineHeight), 31, letterSpacing);
        return (hash + fontWeight) * 31 + (textDirection == null ? 0 : textDirection.hashCode());
    }

    @Override
    public String toString() {
        return "TextStyle(fontSize=" + fontSize + ".sp, lineHeight=" + lineHeight + ".sp, letterSpacing=" + letterSpacing
                + ".sp, fontWeight=" + fontWeight + ", textDirection=" + textDirection + ")";
    }
}
