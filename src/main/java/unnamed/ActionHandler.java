package unnamed;

/**
 * The result of an effect that gave owner its target: a state's holder, a child animator, an
 * animation entry or a view.
 */
public final class ActionHandler {
    public final Object owner;
    public final Object target;

    public ActionHandler(Object owner, int kind, Object target) {
        this.owner = owner;
        this.target = target;
    }
}
