/*
 * Adapts a stored key, state and content lambda into a two-argument callback. On each call it
 * either renders the content under the current body-large typography or skips its group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper implements Suspend2Function {
    public final long key;
    public final StateValue state;
    public final Function3 content;

    public ComposeLambdaWrapper(long key, StateValue state, Function3 content) {
        this.key = key;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        int changedBit = flags & 1;
        // Because & binds tighter than |, this equals (flags & 3) != 2. For example, flags 2 gives
        // false, while 0, 1 or 3 give true.
        boolean shouldRun = (changedBit | flags & 3) != 2;
        if (composer.shouldExecute(changedBit, shouldRun)) {
            ContentRenderer.provide(this.key, ((Typography) composer.consume(ModifierFactory.typographyLocal)).bodyLarge, LambdaUtils.composableLambda(417635459, new BoundContent(this.state, 1, this.content), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
