/*
 * When run, executes the block as a coroutine with the session's context element under
 * ThemeDefaults.KEY, and reports any failure to the session.
 */
package unnamed;

public final class ScopedRunnable implements Runnable {
    public final Session scope;
    public final Block block;
    public final Events events;

    public ScopedRunnable(Session session, Block block, Events events) {
        this.scope = session;
        this.block = block;
        this.events = events;
    }

    @Override
    public final void run() {
        Session session = this.scope;
        try {
            Coroutines.run(session.context.find(ThemeDefaults.KEY), new BlockCoroutine(this.block, session, this.events, null, 13));
        } catch (Throwable th) {
            session.fail(th);
        }
    }
}
