package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * A handle on a job its owner no longer needs once released.
 */
public final class JobHandle {
    public final Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    public void release(CancellationException cause) {
        job.cancel(cause);
    }
}
