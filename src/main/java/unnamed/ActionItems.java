/*
 * These functions emit a text layout node into a Composer. show picks the modifier and color from
 * the defaults bits and passes them to emit. emit creates the node on insertion or reuses the
 * current one, then sets a Text measure policy and the modifier on it. Text sizes the node from
 * the string measured with a default Paint, clamped to the constraints.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;

import kotlin.Unit;

public final class ActionItems {
    private ActionItems() {
    }

    /**
     * Emits a text node: text with modifier and color. Bit 1 of defaults leaves the modifier out,
     * bit 2 the color; the size, style and line arguments after them are left at their defaults by
     * every caller.
     */
    public static void show(String text, ModifierChain modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Composer composer, int changed, int defaults) {
        // For example, defaults = 6 sets both bits, so ModifierCompanion.INSTANCE and
        // ColorFormat.defaultColor replace the passed modifier and color.
        emit(text, (defaults & 2) != 0 ? ModifierCompanion.INSTANCE : modifier,
                (defaults & 4) != 0 ? ColorFormat.defaultColor : color, composer);
    }

    static void emit(String text, ModifierChain modifier, long color, Composer composer) {
        composer.startReusableNode();
        // A node is created only while the composer is inserting; on recomposition the existing
        // node is reused and only updated.
        if (composer.inserting) {
            composer.createNode(DefaultValues.nodeFactory);
        } else {
            composer.useNode();
        }
        ChannelCloser.update(DefaultValues.setMeasurePolicy, composer, new Text(text, color));
        ChannelCloser.update(DefaultValues.setModifier, composer, modifier);
        composer.end(true);
    }

    /** Measures a node to the size of its text on one line. */
    public static final class Text implements MeasurePolicy {
        public final String text;
        public final long color;

        Text(String text, long color) {
            this.text = text;
            this.color = color;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, List children, long constraints) {
            // A fresh default Paint is used, so the string is measured at that Paint's text size.
            Paint paint = new Paint();
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int width = (int) Math.ceil(paint.measureText(text));
            // Ascent is negative, so descent minus ascent spans the full line. For example, ascent
            // -28 and descent 7 give 35.
            int height = (int) Math.ceil(metrics.descent - metrics.ascent);
            // The clamp caps at the maximum first, then lifts to the minimum. For example, 300
            // within 0..200 gives 200.
            width = Math.max(Constraints.minWidth(constraints), Math.min(width, Constraints.maxWidth(constraints)));
            height = Math.max(Constraints.minHeight(constraints), Math.min(height, Constraints.maxHeight(constraints)));
            // The node has no children to place, so the placement block does nothing.
            return new MeasureResult(width, height, placement -> Unit.INSTANCE);
        }

        /**
         * Two policies with the same text and color compare equal, which hashCode keeps
         * consistent.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof Text && ((Text) other).text.equals(text) && ((Text) other).color == color;
        }

        @Override
        public int hashCode() {
            return text.hashCode() * 31 + Long.hashCode(color);
        }
    }
}
