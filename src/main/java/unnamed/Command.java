package unnamed;

/** The result of an effect on an editor session (kind 7). */
public final class Command {
    public final int kind;
    public final Object target;

    public Command(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
