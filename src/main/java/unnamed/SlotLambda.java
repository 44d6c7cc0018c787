/*
 * Runs a row slot's content inside a composition, or skips to the group's end when the composer
 * says it need not run.
 */
package unnamed;

import kotlin.Unit;

/** The composable of a row's leading (index 0) or trailing (index 1) slot. */
public final class SlotLambda implements Suspend2Function {
    public final int index;
    public final Suspend2Function content;

    public SlotLambda(int index, Suspend2Function content) {
        this.index = index;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Example: changed 2 passes (0, false), changed 3 passes (1, true).
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
