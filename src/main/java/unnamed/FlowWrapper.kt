package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Kind 3: the query's result now, and again after every change to the vault. */
class FlowWrapper(val kind: Int, query: WatchQuery) : Flow<Any?> by flow({
    emitAll(query.repository.database.get().tracker.version.map { query.invoke(null, null) })
}).flowOn(Dispatchers.IO)
