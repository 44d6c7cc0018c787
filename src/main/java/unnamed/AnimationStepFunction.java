/*
 * Drives an Animator once per frame, given a frame time as a Long. Kind 0 only stores that time in
 * lastTime as a baseline. Any other kind scales the time since the previous frame into one step.
 * It advances each tween in the animator's list by that step and then advances its current tween.
 * Both kinds write lastTime, so if no kind-0 call runs first, the first step is measured from
 * whatever lastTime already held.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class AnimationStepFunction implements Function1 {
    public final int kind;
    public final Animator receiver;

    public AnimationStepFunction(Animator animator, int i) {
        // Selects the branch in invoke: 0 records the frame time and every other value steps the
        // animation.
        this.kind = i;
        this.receiver = animator;
    }

    @Override
    public final Object invoke(Object obj) {
        long frameTime = (Long) obj;
        switch (kind) {
            case 0:
                receiver.lastTime = frameTime;
                return Unit.INSTANCE;
            default: {
                // Elapsed time since the previous frame; lastTime moves forward at once so the
                // next call measures from this frame.
                long longValue = frameTime - receiver.lastTime;
                receiver.lastTime = frameTime;
                // Dividing by timeScale stretches time; for example, a delta of 16 with timeScale
                // 2.0 gives 8.0, which rounds to a step of 8.
                long roundToLong = LayoutDefaults.roundToLong(((double) longValue) / receiver.timeScale);
                Animator animator = receiver;
                ObjectList objectList = animator.list;
                if (objectList.hasItems()) {
                    Object[] objArr = objectList.items;
                    int i = objectList.size;
                    int removed = 0;
                    for (int i2 = 0; i2 < i; i2++) {
                        Tween tween = (Tween) objArr[i2];
                        // Every listed tween advances by the same scaled step and is flagged done
                        // before any removal starts.
                        Animator.advance(tween, roundToLong);
                        tween.done = true;
                    }
                    // The listener is told once, after all tweens have advanced and before the
                    // list shrinks.
                    Listener listener = animator.listener;
                    if (listener != null) {
                        listener.notifyChanged();
                    }
                    int i3 = objectList.size;
                    Object[] objArr2 = objectList.items;
                    // compact the list, dropping finished tweens
                    IntRange indices = RangesKt.until(0, i3);
                    int i4 = indices.getFirst();
                    int last = indices.getLast();
                    if (i4 <= last) {
                        while (true) {
                            // Each entry is copied back over the slots freed by done entries seen
                            // before it, which keeps the survivors in order; removed counts the
                            // freed slots.
                            objArr2[i4 - removed] = objArr2[i4];
                            if (((Tween) objArr2[i4]).done) {
                                removed++;
                            }
                            if (i4 == last) {
                                break;
                            }
                            i4++;
                        }
                    }
                    // Nulls the tail that is no longer used so dropped tweens are not referenced,
                    // then shrinks size by the number removed.
                    Arrays.fill(objArr2, i3 - removed, i3, null);
                    objectList.size -= removed;
                }
                Animator animator2 = receiver;
                Tween tween2 = animator2.current;
                if (tween2 != null) {
                    // The current tween takes the animator's speed before it advances, so a speed
                    // change applies in this same frame.
                    tween2.speed = animator2.speed;
                    Animator.advance(tween2, roundToLong);
                    animator2.setProgress(tween2.progress);
                    // The tween is released only when progress equals exactly 1.0f; refresh runs
                    // either way.
                    if (tween2.progress == 1.0f) {
                        animator2.current = null;
                    }
                    animator2.refresh();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
