package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Built with a save and a restore action (kind 24), a saver; built from a kind alone, a slot
 * whose value its user sets.
 */
public final class DelayUnit extends ValueSaver {
    public final int kind;
    public Object value;

    public DelayUnit(int kind) {
        this(null, kind, null);
    }

    public DelayUnit(Function2 save, int kind, Function1 restore) {
        super(save, restore);
        this.kind = kind;
    }
}
