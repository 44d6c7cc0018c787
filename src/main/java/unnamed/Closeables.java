package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes closeable after a block that ended with cause (null when it ended normally); a failure
     * to close is added to cause instead of replacing it.
     */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                throw CoroutineUtils.sneakyThrow(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }

    /** The scope that the owner's actions run in. */
    public static CoroutineScope scope(ScopeOwner owner) {
        return owner.scope;
    }
}
