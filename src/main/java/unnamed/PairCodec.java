package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A saver made of a save action and a restore action.
 */
public final class PairCodec extends ValueSaver {
    public PairCodec(Function2 save, Function1 restore) {
        super(save, restore);
    }
}
