package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow that the Java blocks update; collectors see each new value. */
class ObservableState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** Sets [value] when [expected] is null, else only while the current value is [expected]. */
    fun updateState(expected: T?, value: T): Boolean =
        if (expected == null) {
            this.value = value
            true
        } else {
            compareAndSet(expected, value)
        }
}
