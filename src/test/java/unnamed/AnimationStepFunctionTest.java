/*
 * Checks how AnimationStepFunction advances an Animator for one frame time: it scales the elapsed
 * time, finishes the current tween, and drops finished tweens from the animator's list. Each test
 * sets the animator's fields directly, calls invoke with a frame time, then reads the tween and
 * animator fields back.
 */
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
        // The call with 0 supplies the frame time the later calls are measured from, as the
        // expected values show: 116,000,000 minus 100,000,000 is 16,000,000, halved by timeScale 2
        // to 8,000,000.
        new AnimationStepFunction(animator, 0).invoke(100_000_000L);
        new AnimationStepFunction(animator, 1).invoke(116_000_000L);
        assertEquals(8_000_000L, tween.playTime);
        // 8,000,000 of the tween's 16,000,000 is progress 0.5, and 0.5 of totalDuration 1000 is
        // playTime 500.
        assertEquals(0.5f, animator.progress, 0f);
        assertEquals(500L, animator.playTime);
        // 32,000,000 elapsed, halved, reaches the tween's full length, so progress becomes 1 and
        // current is cleared.
        new AnimationStepFunction(animator, 1).invoke(132_000_000L);
        assertEquals(1f, animator.progress, 0f);
        assertNull(animator.current);
    }

    @Test
    public void everyListedTweenIsDroppedUnlessTheListenerKeepsIt() {
        Animator animator = new Animator();
        animator.list.items = new Object[] {new Tween(4L), new Tween(100L)};
        animator.list.size = 2;
        // With no listener, every listed tween is removed, whatever its duration.
        new AnimationStepFunction(animator, 1).invoke(8L);
        assertEquals(0, animator.list.size);

        Tween shortOne = new Tween(4L);
        Tween longOne = new Tween(100L);
        Tween other = new Tween(50L);
        // The array is longer than size, so after the removal the freed slot at index 2 can be
        // checked to be null.
        animator.list.items = new Object[] {shortOne, longOne, other, null};
        animator.list.size = 3;
        int[] sizeSeen = {-1};
        // The listener sees the list before removal, with size 3. It sets done only on tweens that
        // reached progress 1; the rest are kept in their order.
        animator.listener = () -> {
            sizeSeen[0] = animator.list.size;
            for (int i = 0; i < animator.list.size; i++) {
                Tween tween = (Tween) animator.list.items[i];
                tween.done = tween.progress == 1.0f;
            }
        };
        new AnimationStepFunction(animator, 1).invoke(16L);
        assertEquals(3, sizeSeen[0]);
        assertEquals(2, animator.list.size);
        assertSame(longOne, animator.list.items[0]);
        assertSame(other, animator.list.items[1]);
        assertNull(animator.list.items[2]);
        assertTrue(shortOne.done);
    }
}
