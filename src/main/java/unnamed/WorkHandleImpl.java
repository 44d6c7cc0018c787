package unnamed;

/**
 * Keeps the runner that the work's completion is handed to; null when none is set.
 */
public final class WorkHandleImpl implements WorkHandle {
    public volatile CompletionHandler handler;

    public void onCompletion(CompletionHandler handler) {
        this.handler = handler;
    }
}
