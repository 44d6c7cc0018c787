/*
 * Runs its block inside a replace group under key, so a changed key makes the Composer drop the
 * previous slots and nodes. invoke passes composer and changed to a Function2 block, and
 * invokeInScope passes a receiver first to a Function3 block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A composable lambda: its block runs inside a group of its own key. */
public final class ContentBlock implements Suspend2Function {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ContentBlock(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        Object result = ((Function2) block).invoke(c, changed);
        // The argument is false because the group itself holds no node.
        c.end(false);
        return result;
    }

    public Object invokeInScope(Object scope, Composer composer, Object changed) {
        composer.startReplaceGroup(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        composer.end(false);
        return result;
    }
}
