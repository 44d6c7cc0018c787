package unnamed;

import kotlinx.coroutines.Job;

/**
 * A coroutine made without starting it; start() sets it going (TaskLambda kind 1).
 */
public final class CoroutineJob {
    private final Job job;

    public CoroutineJob(Job job) {
        this.job = job;
    }

    public boolean start() {
        return job.start();
    }
}
