package unnamed;

import kotlin.Unit;

/**
 * Stores the audio source the user chose on the owner's screen (kind 7).
 */
public final class Events implements Suspend2Function {
    public final ScopeOwner owner;
    public final AudioSource source;
    public final int kind;

    public Events(ScopeOwner owner, AudioSource source, ContinuationCallback completion, int kind) {
        this.owner = owner;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        owner.settings.setSource(source);
        return Unit.INSTANCE;
    }
}
