package unnamed;

import android.view.View;

/**
 * What an effect undoes when it leaves: kind 4 clears the state still holding the holder, 6
 * removes a child animator, 7 removes a deferred animation's entry, 8 removes an animation entry,
 * 9 detaches a view.
 */
public final class ActionHandler {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ActionHandler(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    public void dispose() {
        switch (kind) {
            case 4: {
                MutableState state = (MutableState) owner;
                if (state.getValue() == target) {
                    state.setValue(null);
                }
                return;
            }
            case 6:
                ((Animator) owner).children.remove(target);
                return;
            case 7:
                ((Animator) owner).animations.remove(((DeferredAnimation) target).entry);
                return;
            case 8:
                ((Animator) owner).animations.remove(target);
                return;
            default:
                ((ViewAttacher) owner).detach((View) target);
        }
    }
}
