/*
 * Works like WatchQuery, but create also copies the id. Each run executes a QueryLambda of this
 * kind and id against the provider's current database, as a read call (true, false).
 */
package unnamed;

/**
 * A watched query on one id: kind 1 the session, kind 0 its segments.
 */
public final class WatchByIdQuery extends WatchQuery {
    public final long id;

    public WatchByIdQuery(VaultRepository repository, long id, ContinuationCallback continuation, int kind) {
        super(repository, continuation, kind);
        this.id = id;
    }

    @Override
    public ContinuationCallback create(ContinuationCallback continuation, Object value) {
        return new WatchByIdQuery(repository, id, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        return CoroutineRunner.execute(repository.database.get(), new QueryLambda(kind, id), true, false);
    }
}
