package unnamed;

/** What an effect undoes when it leaves: kind 7 hides an editor session's toolbar. */
public final class Command {
    public final int kind;
    public final Object target;

    public Command(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void dispose() {
        ((EditorSession) target).refresh();
    }
}
