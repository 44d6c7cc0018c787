package unnamed;

/**
 * A registration that can be undone: completeJob detaches it from its job.
 */
public interface Completable {
    void completeJob();
}
