package unnamed;

import kotlinx.coroutines.CoroutineStart;

/** How a launched block starts: DEFAULT schedules it on its dispatcher, UNDISPATCHED runs it here first. */
public enum StartMode {
    DEFAULT(CoroutineStart.DEFAULT),
    UNDISPATCHED(CoroutineStart.UNDISPATCHED);

    public final CoroutineStart start;

    StartMode(CoroutineStart start) {
        this.start = start;
    }
}
