/*
 * A Function1 callback that reacts to a VisibilityEvent for one StateHolder, using dependencies
 * fixed at construction. It first writes the new visibility into the holder. It then decides
 * activation from the holder's value and shouldLaunch, and decides whether to start or stop work
 * from the event's own value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a change event for a state holder.
 *
 * Copies the event's visibility into the holder, activates or deactivates it,
 * launches a content task when it becomes visible and releases the job when not.
 */
public final class StateChangeHandler implements Function1 {
    public final StateHolder stateHolder;
    public final boolean shouldLaunch;
    public final SessionHost scope;
    public final SessionDispatcher dispatcher;
    public final DataRepository repository;
    public final LoadState loadState;
    public final JobHandle job;
    public final TaskScope parentScope;
    public final TaskContext taskContext;

    public StateChangeHandler(StateHolder stateHolder, boolean shouldLaunch, SessionHost scope, SessionDispatcher dispatcher, DataRepository repository, LoadState loadState, JobHandle job, TaskScope parentScope, TaskContext taskContext) {
        this.stateHolder = stateHolder;
        this.shouldLaunch = shouldLaunch;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.loadState = loadState;
        this.job = job;
        this.parentScope = parentScope;
        this.taskContext = taskContext;
    }

    /**
     * Does nothing unless the event's visibility differs from the holder's, and always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object event) {
        VisibilityEvent change = (VisibilityEvent) event;
        StateHolder stateHolder = this.stateHolder;
        boolean wasVisible = stateHolder.isVisible();
        boolean isVisible = change.isVisible();
        Unit result = Unit.INSTANCE;
        // Equal visibility means the event is ignored, so repeated events with the same value
        // neither launch tasks nor release the job.
        if (wasVisible != isVisible) {
            boolean isNowVisible = change.isVisible();
            stateHolder.visibility.setValue(isNowVisible);
            // Read back after setValue, so activation follows what the holder reports after the
            // write rather than the raw event.
            boolean currentVisibilityState = stateHolder.isVisible();
            SessionDispatcher dispatcher = this.dispatcher;
            // When shouldLaunch is false the holder is deactivated even while it is visible.
            if (currentVisibilityState && this.shouldLaunch) {
                LambdaUtils.activate(this.scope, stateHolder, dispatcher, this.repository, this.loadState);
            } else {
                LambdaUtils.deactivate(stateHolder);
            }

            if (change.isVisible()) {
                ContentItem content = stateHolder.content();
                // Without content no ContentTask is created, even though activation above has
                // already happened.
                if (content != null) {
                    ContentTask handler = new ContentTask(
                        this.taskContext,
                        dispatcher,
                        stateHolder,
                        content,
                        this.loadState,
                        null, 2
                    );
                    CoroutineLaunchers.launch(this.parentScope, null, null, handler, 3);
                }
            }

            if (!change.isVisible()) {
                // Hiding releases the captured job; this handler never creates a new one when
                // visibility returns.
                JobHandle job = this.job;
                job.release(null);
            }
        }

        return result;
    }
}
