package unnamed;

public final class Coroutines {
    private Coroutines() {
    }

    private static final java.util.List<String> FTS_OPTIONS = java.util.Arrays.asList(
            "tokenize=", "content=", "languageid=", "matchinfo=", "notindexed=", "order=", "prefix=", "uncompress=", "compress=");

    /** The FTS options (content=, tokenize= …) among the arguments of a CREATE VIRTUAL TABLE statement. */
    public static java.util.Set parseFtsOptions(String sql) {
        java.util.Set<String> options = new java.util.LinkedHashSet<>();
        int open = sql.indexOf('(');
        int close = sql.lastIndexOf(')');
        if (open < 0 || close < open) {
            return options;
        }
        for (String argument : sql.substring(open + 1, close).split(",")) {
            String trimmed = argument.trim();
            for (String option : FTS_OPTIONS) {
                if (trimmed.startsWith(option)) {
                    options.add(trimmed);
                }
            }
        }
        return options;
    }

    /** The padding of a two-slot row's fixed-size box, and the width of its content. */
    public static final float horizontalPadding = 8f;
    public static final float contentWidth = 100f;

    /**
     * Runs block to its end on this thread in context (a CoroutineContext, or null for none). The
     * block is one of this program's suspend blocks, which run with a null continuation.
     */
    public static Object run(Object context, kotlin.jvm.functions.Function2 block) throws InterruptedException {
        kotlin.coroutines.CoroutineContext ctx = context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : (kotlin.coroutines.CoroutineContext) context;
        return kotlinx.coroutines.BuildersKt.runBlocking(ctx, (scope, continuation) -> block.invoke(scope, null));
    }
}
