package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Lets one mutation run at a time: a new one takes the current slot and cancels the one it
 * replaces, then waits on the mutex for it to finish.
 */
public final class MutationLock {
    public final AtomicReference<Mutation> current = new AtomicReference<>();
    public final Mutex mutex = MutexKt.Mutex(false);

    /** Fails with CancellationException when the current mutation has a higher priority. */
    public void acquire(Mutation mutation) {
        while (true) {
            Mutation old = current.get();
            if (old != null && mutation.priority.compareTo(old.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            if (current.compareAndSet(old, mutation)) {
                if (old != null) {
                    old.job.cancel(new CancellationException("Mutation interrupted"));
                }
                return;
            }
        }
    }
}
