package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** What HashTableFlow emits slots to: a flow collector. */
typealias SuspendCollector<T> = FlowCollector<T>
