/*
 * Immutable Brush that pairs a StyleValue with an alpha and always reports
 * ColorFormat.defaultColor as its colour.
 */
package unnamed;

public final class BrushStyle implements Brush {
    public final StyleValue style;
    public final float alpha;
    
    public BrushStyle(final StyleValue style, final float alpha) {
        super();
        this.style = style;
        this.alpha = alpha;
    }
    
    @Override
    public final float getAlpha() {
        return this.alpha;
    }
    
    @Override
    public final long getColor() {
        return ColorFormat.defaultColor;
    }
    
    @Override
    public final Style getStyle() {
        return this.style;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrushStyle)) {
            return false;
        }
        final BrushStyle brushStyle = (BrushStyle)o;
        // style is matched by reference, not by equals. alpha is matched with Float.compare, so
        // NaN matches NaN while 0.0f and -0.0f differ.
        if (this.style != brushStyle.style) {
            return false;
        }
        if (Float.compare(this.alpha, brushStyle.alpha) != 0) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Equal brushes share one style object and the same alpha bits, so style.hashCode() * 31 +
        // Float.hashCode(alpha) agrees with equals.
        return Float.hashCode(this.alpha) + this.style.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.style);
        sb.append(", alpha=");
        // HashUtils.appendFloat adds the alpha and the closing ')', and its result is the returned
        // string.
        return HashUtils.appendFloat(sb, this.alpha, ')');
    }
}
