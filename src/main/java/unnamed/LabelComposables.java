package unnamed;

public final class LabelComposables {
    private LabelComposables() {
    }

    /**
     * Emits a label node: text with modifier, in color. Bit 2 of defaults leaves the style out, bit
     * 3 the color.
     */
    public static void label(ModifierChain modifier, String text, Object style, long color, Composer composer,
            int changed, int defaults) {
        ActionItems.emit(text, modifier, (defaults & 8) != 0 ? ColorFormat.defaultColor : color, composer);
    }
}
