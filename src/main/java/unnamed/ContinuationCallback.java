package unnamed;

/**
 * What a suspend block resumes when it finishes: its result, or a {@link FailureResult}.
 */
public interface ContinuationCallback {
    Object resumeWith(Object result);
}
