package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Ждёт фиксированную задержку, передаёт значение в [applier] и запоминает его в [owner].
 */
class DelayedAssignLambda(
        val applier: ValueApplier,
        val value: PendingValue,
        val owner: ValueOwner,
        val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(Delays.DEFAULT)

        applier.apply(value)

        // Runs only after the delay and apply return, so cancellation during the delay stores
        // nothing.
        when (variant) {
            0 -> owner.firstValue = value
            else -> owner.secondValue = value
        }
    }
}
