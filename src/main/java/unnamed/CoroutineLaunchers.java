package unnamed;

import java.util.Collections;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLaunchers {
    public static final Iterable EMPTY_ITERABLE = Collections.emptyList();

    // The state of an active job that has no completion node yet.
    public static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

    private CoroutineLaunchers() {
    }

    /**
     * Launches block in scope. Bit 1 of mask takes the default context and bit 2 the default
     * start. The block is one of this program's suspend blocks, which never suspend: it runs with
     * a null continuation inside the launched coroutine.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart mode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, mode, (receiver, continuation) -> block.invoke(receiver, null));
    }

    /** The modifier with other's elements after its own. */
    public static ModifierChain combine(ModifierChain modifier, ModifierChain other) {
        return into -> {
            modifier.collect(into);
            other.collect(into);
        };
    }

    /** modifier padded; bits 1, 2, 4 and 8 of mask give start, top, end and bottom the default 0. */
    public static ModifierChain padding(ModifierChain modifier, float start, float top, float end, float bottom, int mask) {
        return combine(modifier, new FillModifier(Float.NaN, Float.NaN, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
            (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom));
    }
}
