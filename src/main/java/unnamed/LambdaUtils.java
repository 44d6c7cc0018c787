package unnamed;

public final class LambdaUtils {
    private LambdaUtils() {
    }

    /** Marks a visible holder active; the host, dispatcher, repository and load state serve it. */
    public static void activate(SessionHost host, StateHolder holder, SessionDispatcher dispatcher, DataRepository repository, LoadState loadState) {
        holder.active = true;
    }

    public static void deactivate(StateHolder holder) {
        holder.active = false;
    }

    public static DensityInfo create() {
        return new DensityInfo(1f, 1f);
    }

    /** The composable lambda remembered at this place, holding block from now on. */
    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        Object lambda = composer.rememberedValue();
        if (lambda == Markers.EMPTY) {
            lambda = new ContentBlock(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            ((ContentBlock) lambda).block = block;
        }
        return (ContentBlock) lambda;
    }
}
