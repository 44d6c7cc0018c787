/*
 * Builds size modifiers. size appends a FillModifier with a fixed width and height to a chain
 * through CoroutineLaunchers.combine.
 */
package unnamed;

public final class SizeModifiers {
    /** Fills the maximum width. */
    public static final FillModifier defaultFill = new FillModifier(Float.POSITIVE_INFINITY, Float.NaN, 0f, 0f, 0f, 0f);

    private SizeModifiers() {
    }

    public static ModifierChain size(ModifierChain modifier, float width, float height) {
        return CoroutineLaunchers.combine(modifier, new FillModifier(width, height, 0f, 0f, 0f, 0f));
    }
}
