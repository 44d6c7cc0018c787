/*
 * This runs a session's Block as a coroutine body. invoke calls block.run with the stored session
 * and events and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Runs a session's block as a coroutine body.
 */
public final class BlockCoroutine implements Suspend2Function {
    public final Block block;
    public final Session session;
    public final Events events;

    public BlockCoroutine(Block block, Session session, Events events, ContinuationCallback completion, int arity) {
        this.block = block;
        this.session = session;
        this.events = events;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // run is called synchronously on the invoking thread; the body is finished once it
        // returns.
        block.run(session, events);
        return Unit.INSTANCE;
    }
}
