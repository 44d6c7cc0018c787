package unnamed;

/**
 * A mutable float shared between a block and the code it calls back.
 */
public final class FloatHolder {
    public float value;
}
