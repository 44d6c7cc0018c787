package unnamed;

import kotlin.Unit;

/** Stores the recording mode the user chose on the owner's screen (kinds 19 and 6). */
public final class BackgroundTask implements Suspend2Function {
    public final ScopeOwner owner;
    public final RecordMode mode;

    public BackgroundTask(ScopeOwner owner, RecordMode mode, ContinuationCallback completion, int kind) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        owner.settings.setMode(mode);
        return Unit.INSTANCE;
    }
}
