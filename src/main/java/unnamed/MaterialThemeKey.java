package unnamed;

/** A marker element; its node does nothing of its own. */
public final class MaterialThemeKey extends ModifierNodeElement {
    public static final MaterialThemeKey INSTANCE = new MaterialThemeKey();

    private MaterialThemeKey() {
    }

    @Override
    public ModifierNode create() {
        return new ModifierNode();
    }

    @Override
    public void update(ModifierNode node) {
    }
}
