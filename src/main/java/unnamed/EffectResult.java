package unnamed;

/**
 * The result of an effect that leaves nothing to undo.
 */
public final class EffectResult {
    public EffectResult(int kind) {
    }
}
