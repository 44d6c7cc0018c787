package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the latest [Version] in a state flow.
 * [update] never replaces a known version with an older one and never replaces a final one.
 */
class LatestValueHolder {
    @JvmField
    val state: MutableStateFlow<Any>

    constructor() {
        state = MutableStateFlow<Any>(VersionDefaults.NONE)
    }

    constructor(size: Int) {
        state = MutableStateFlow<Any>(VersionDefaults.NONE)
    }

    suspend fun collect(collector: FlowCollector<Any>) {
        state.collect(collector)
    }

    fun getCurrent(): Version {
        return state.value as Version
    }

    fun update(newVersion: Version) {
        // update retries this lambda under contention, so it must stay free of side effects.
        state.update { value ->
            val current = value as Version
            when {
                // A pending version or NONE is replaced by any version, even an older or pending
                // one.
                current is PendingVersion || current == VersionDefaults.NONE -> newVersion
                // An equal number keeps current, so repeating a version emits nothing.
                current is KnownVersion -> if (newVersion.number > current.number) newVersion else current
                current is FinalVersion -> current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
