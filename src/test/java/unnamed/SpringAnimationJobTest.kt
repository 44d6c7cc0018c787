/*
 * Runs the spring animation job on a frame clock that never waits, and records every value it
 * reports. This checks where a drag starts and ends, and that NaN inputs are handled. Because each
 * frame advances time by 16 ms, the 160 ms linear tween finishes within a bounded number of frames
 * of the blocking run.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A frame every 16 ms, as fast as it is asked for. */
class SteppingFrameClock : MonotonicFrameClock {
    /**
     * In nanoseconds. The first frame arrives at 16 ms, not at 0.
     */
    private var time = 0L

    /**
     * Never suspends. It advances time one step and calls onFrame at once.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        time += 16_000_000L
        return onFrame(time)
    }
}

class SpringAnimationJobTest {
    /**
     * A bare SampleKey passed to the job as the anchor key.
     */
    private val anchor = object : SampleKey {}

    /**
     * The clock is passed as the runBlocking context, so the animation's frame requests reach it.
     * The starting offset is set on the owner's holder before the run. Each value from the first
     * callback is collected, and the target lambda always returns the given target.
     */
    private fun drag(offset: Float, target: Float): List<Float> = runBlocking(SteppingFrameClock()) {
        val owner = ProgressOwner()
        owner.holder.offset.value = offset
        val dragged = mutableListOf<Float>()
        SpringAnimationJob(owner, 0f, tween(160, easing = LinearEasing)).run({ value, _ -> dragged += value }, { target }, anchor)
        dragged
    }

    @Test
    fun theAnimationDragsFromTheOffsetToTheAnchorAndANaNOffsetStartsAtZero() {
        val fromTen = drag(10f, 100f)
        assertEquals(10f, fromTen.first(), 0f)
        assertEquals(100f, fromTen.last(), 0f)
        // A NaN offset makes the animation start from 0.
        assertEquals(0f, drag(Float.NaN, 100f).first(), 0f)
    }

    @Test
    fun aNaNTargetStartsNoAnimation() {
        // With a NaN target, the job reports no values at all.
        assertTrue(drag(10f, Float.NaN).isEmpty())
    }
}
