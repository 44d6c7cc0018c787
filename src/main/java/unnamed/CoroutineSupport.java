package unnamed;

public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static void throwOnFailure(Object result) {
        CoroutineUtils.throwOnFailure(result);
    }

    /** Throws the cancellation cause when the context's job is no longer active. */
    public static void ensureActive(TaskContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context.getCoroutineContext());
    }

    public static DeferredResult newDeferred() {
        return new DeferredResult();
    }
}
