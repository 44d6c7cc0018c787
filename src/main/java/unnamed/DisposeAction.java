package unnamed;

/**
 * What an effect undoes when it leaves: the work handle no longer hands its work to the runner set
 * on it.
 */
public final class DisposeAction {
    public final WorkHandle handle;

    public DisposeAction(int kind, WorkHandle handle) {
        this.handle = handle;
    }

    public void dispose() {
        ((WorkHandleImpl) handle).onCompletion(null);
    }
}
