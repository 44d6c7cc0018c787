package unnamed;

import app.belsavio.data.db.VaultDatabase;

import kotlin.Unit;

/**
 * The body of a vault transaction. Kind 5 imports a session through its rebaser and gives the new
 * id.
 */
public final class TransactionLambda extends ContinuationImpl implements Suspend2Function {
    public final VaultDatabase database;
    public final SessionRebaser rebaser;
    public final int kind;

    public TransactionLambda(VaultDatabase database, SessionRebaser rebaser, ContinuationCallback continuation, int kind) {
        super(2, continuation);
        this.database = database;
        this.rebaser = rebaser;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return ((TransactionLambda) create((ContinuationCallback) continuation, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationCallback create(ContinuationCallback continuation, Object value) {
        return new TransactionLambda(database, rebaser, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // rebase only makes blocking calls and never suspends, so it needs no continuation.
        return rebaser.rebase(null);
    }
}
