/*
 * Kind 0 seeks a RepeatAction to repeatCount - 1 and does nothing for counts of zero or less;
 * other kinds seek the context's inner action to repeatCount.
 */
package unnamed

internal class RetryLoop(private val kind: Int, private val repeatCount: Int, private val target: Any) {
    suspend fun execute() {
        if (kind == 0) {
            target as RepeatAction
            if (repeatCount <= 0) return
            target.seek(repeatCount - 1)
        } else {
            target as RetryContext
            RepeatAction.seekOn(target.inner.action, repeatCount)
        }
    }
}
