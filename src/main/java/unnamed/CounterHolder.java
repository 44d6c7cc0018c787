package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A count that blocks on any thread may step (TaskLambda kind 2).
 */
public final class CounterHolder {
    public final AtomicInteger counter = new AtomicInteger();
}
