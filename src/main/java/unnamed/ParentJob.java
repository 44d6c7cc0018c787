package unnamed;

/**
 * A job that completion nodes and child jobs are attached to.
 */
public interface ParentJob {
}
