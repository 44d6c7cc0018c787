package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Whether set-up has run, read and written under lock.
 */
public final class InitState {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean initialized;
}
