/*
 * Tests ResumeStateLambda on a StateController and a StateTransition. Built with the controller
 * first, it snaps, and the marker it leaves in snapFraction depends on whether the target differs
 * from the current value. Built with the transition first, it animates the fraction to 1 under a
 * stepping frame clock.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResumeStateLambdaTest {
    private val controller = StateController("a")
    private val transition = StateTransition()

    @Test
    fun snappingToANewStateMarksAFreshSnapAndEndsThere() = runBlocking {
        // A mid-way fraction shows that a snap resets it to 0.
        controller.fraction = 0.5f
        ResumeStateLambda(controller, "b", transition).invoke()
        assertEquals(-3f, transition.snapFraction, 0f)
        assertEquals("b", transition.target)
        assertEquals("b", controller.currentValue.value)
        assertEquals(0f, controller.fraction, 0f)
        // The last frame time is reset to Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, controller.lastFrameTime)
        assertTrue(transition.ended)
    }

    @Test
    fun snappingToTheCurrentStateSnapsToIt() = runBlocking {
        ResumeStateLambda(controller, "a", transition).invoke()
        assertEquals(-4f, transition.snapFraction, 0f)
    }

    @Test
    fun animatingRunsTheFractionToOneAndEndsAtTheTarget() = runBlocking(SteppingFrameClock()) {
        ResumeStateLambda(transition, controller, "b").invoke()
        assertEquals(1f, controller.fraction, 0f)
        assertEquals("b", controller.currentValue.value)
        assertEquals("b", transition.target)
        assertTrue(transition.ended)
    }
}
