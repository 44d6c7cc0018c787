package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Saves a value as it is, for values the saved state can hold directly.
 */
public final class PlainSaveAction implements Function2 {
    public static final PlainSaveAction INSTANCE = new PlainSaveAction();

    @Override
    public Object invoke(Object context, Object value) {
        return value;
    }
}
