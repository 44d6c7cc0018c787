package unnamed;

/** A result with its priority; TranscriptStoreCoroutine kind 2 compares priorities. */
public abstract class ResultBase {
    public final int priority;

    protected ResultBase(int priority) {
        this.priority = priority;
    }
}
