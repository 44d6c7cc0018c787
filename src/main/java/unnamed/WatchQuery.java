/*
 * A suspend lambda handed to FlowWrapper. Each invoke builds a fresh instance bound to the
 * caller's continuation and runs it at once, ignoring the receiver. Each run fetches the database
 * from the repository's provider and executes a MappingFunction over its session DAO as a read
 * call.
 */
package unnamed;

import app.belsavio.data.db.VaultDatabase;

import kotlin.Unit;

/**
 * A query that a {@link FlowWrapper} runs again after each change. Kind 15 lists every session,
 * newest first.
 */
public class WatchQuery extends ContinuationImpl implements Suspend2Function {
    public final VaultRepository repository;
    public final int kind;

    public WatchQuery(VaultRepository repository, ContinuationCallback continuation, int kind) {
        super(2, continuation);
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((WatchQuery) create((ContinuationCallback) continuation, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationCallback create(ContinuationCallback continuation, Object value) {
        return new WatchQuery(repository, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // The provider is asked on every run, so no database is held from one run to the next.
        VaultDatabase database = repository.database.get();
        return CoroutineRunner.execute(database, new MappingFunction(database.sessionDao()), true, false);
    }
}
