/*
 * Springs from the owner's current offset to the source's value for a sample and passes frames to
 * the sink through an OffsetCallback.
 */
package unnamed

internal class SpringAnimationJob(private val owner: ProgressOwner, private val initialVelocity: Float, private val spec: MotionSpec) {
    suspend fun run(collector: ValueSink, source: ValueProvider, sample: SampleKey) {
        val target = source.valueFor(sample)
        // No animation runs for a NaN target.
        if (!target.isNaN()) {
            val current = FloatHolder()
            val holder = owner.holder
            // A NaN offset starts the spring from 0.
            current.value = if (holder.offset.currentValue().isNaN()) 0f else holder.offset.currentValue()
            val start = current.value
            SpringAnimator.animate(start, target, initialVelocity, spec, OffsetCallback(collector, current, 1))
        }
    }
}
