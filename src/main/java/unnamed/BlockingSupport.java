package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class BlockingSupport {
    private BlockingSupport() {
    }

    /** Runs block on dispatcher and blocks this thread until it gives its result. */
    public static Object runOn(TaskDispatcher dispatcher, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(dispatcher.getCoroutineContext(), block);
    }
}
