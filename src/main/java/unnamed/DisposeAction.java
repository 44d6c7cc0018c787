package unnamed;

/**
 * The result of an effect that set a runner on the work handle.
 */
public final class DisposeAction {
    public final WorkHandle handle;

    public DisposeAction(int kind, WorkHandle handle) {
        this.handle = handle;
    }
}
