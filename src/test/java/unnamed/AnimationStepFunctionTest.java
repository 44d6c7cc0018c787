package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimationStepFunctionTest {

    @Test
    public void elapsedTimeIsDividedByTimeScaleAndTheCurrentTweenEndsAtProgressOne() {
        Animator animator = new Animator();
        animator.timeScale = 2f;
        animator.totalDuration = 1000L;
        Tween tween = new Tween(16_000_000L);
        animator.current = tween;
        new AnimationStepFunction(animator, 0).invoke(100_000_000L);
        new AnimationStepFunction(animator, 1).invoke(116_000_000L);
        assertEquals(8_000_000L, tween.playTime);
        assertEquals(0.5f, animator.progress, 0f);
        assertEquals(500L, animator.playTime);
        new AnimationStepFunction(animator, 1).invoke(132_000_000L);
        assertEquals(1f, animator.progress, 0f);
        assertNull(animator.current);
    }

    @Test
    public void onlyFinishedTweensLeaveTheListInOrderAfterTheListenerHears() {
        Animator animator = new Animator();
        Tween shortOne = new Tween(4L);
        Tween longOne = new Tween(100L);
        Tween other = new Tween(2L);
        animator.list.items = new Object[] {shortOne, longOne, other, null};
        animator.list.size = 3;
        int[] sizeSeen = {-1};
        animator.listener = () -> sizeSeen[0] = animator.list.size;
        new AnimationStepFunction(animator, 1).invoke(8L);
        assertEquals(3, sizeSeen[0]);
        assertEquals(1, animator.list.size);
        assertSame(longOne, animator.list.items[0]);
        assertNull(animator.list.items[1]);
        assertNull(animator.list.items[2]);
        assertTrue(shortOne.done);
    }
}
