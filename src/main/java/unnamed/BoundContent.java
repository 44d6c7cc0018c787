/*
 * This is a composable lambda that receives a Composer and a changed mask. It calls content with
 * the bound state, or skips to the end of its group when the composer allows skipping.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A composable that runs content with the state bound to it. */
public final class BoundContent implements Suspend2Function {
    public final StateValue state;
    public final int kind;
    public final Function3 content;

    public BoundContent(StateValue state, int kind, Function3 content) {
        this.state = state;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of changed are 2 the inputs are unchanged, so the composer may
        // skip. Any other value forces content to run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            content.invoke(state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
