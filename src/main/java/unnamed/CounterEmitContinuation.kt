/*
 * Stamps the counter with the bus's next id, emits the payload, then optionally posts a
 * notification with that id.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal class CounterEmitContinuation(
    private val counter: Counter,
    private val bus: EventBus,
    private val payload: Any?,
    private val notify: Boolean,
) {
    suspend operator fun invoke(emitter: Suspend2Function) {
        counter.current = (bus.state().ids.counter as AtomicInteger).incrementAndGet()
        emitter(payload, null)
        // A null payload is posted with hash 0.
        if (notify) bus.events.post(Notification(payload?.hashCode() ?: 0, counter.current, payload))
    }
}
