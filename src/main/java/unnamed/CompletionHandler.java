package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The runner a work handle hands its completed work (a Thunk) to.
 */
public final class CompletionHandler {
    public final Function1 block;

    public CompletionHandler(Function1 block) {
        this.block = block;
    }
}
