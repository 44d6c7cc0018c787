package unnamed;

import kotlinx.coroutines.Job;

/**
 * One running mutation: its priority and the job that runs it.
 */
public final class Mutation {
    public final MutationPriority priority;
    public final Job job;

    public Mutation(MutationPriority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }
}
