package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Restores a value saved as it is.
 */
public final class PlainRestoreAction implements Function1 {
    public static final PlainRestoreAction INSTANCE = new PlainRestoreAction();

    @Override
    public Object invoke(Object saved) {
        return saved;
    }
}
