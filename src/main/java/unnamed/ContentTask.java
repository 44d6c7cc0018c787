package unnamed;

import kotlin.Unit;

/**
 * Loads a visible holder's content through the dispatcher into the load state. A holder that is
 * hidden again before the task runs loads nothing.
 */
public final class ContentTask implements Suspend2Function {
    public final SessionDispatcher dispatcher;
    public final StateHolder holder;
    public final ContentItem content;
    public final LoadState loadState;

    public ContentTask(TaskContext context, SessionDispatcher dispatcher, StateHolder holder, ContentItem content, LoadState loadState, ContinuationCallback continuation, int arity) {
        this.dispatcher = dispatcher;
        this.holder = holder;
        this.content = content;
        this.loadState = loadState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (holder.isVisible()) {
            loadState.loaded.setValue(dispatcher.load(content));
        }
        return Unit.INSTANCE;
    }
}
