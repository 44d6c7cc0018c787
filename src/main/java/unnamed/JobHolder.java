package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Runs block in one job at a time: a new start cancels the job before it (TranscriptStoreCoroutine kind 0). */
public final class JobHolder {
    public final AtomicReference jobRef = new AtomicReference();
    public final Suspend2Function block;

    public JobHolder(Suspend2Function block) {
        this.block = block;
    }
}
