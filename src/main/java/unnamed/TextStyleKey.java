package unnamed;

/** A layout weight: a row or column shares its remaining space by value. */
public final class TextStyleKey {
    public final float value;

    public TextStyleKey(float value) {
        this.value = value;
    }
}
