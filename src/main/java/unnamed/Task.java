/*
 * Starts an Animator on display frames from a suspend block. invoke makes a fresh Task for the
 * continuation and runs invokeSuspend. invokeSuspend posts callbacks to the calling thread's
 * Choreographer and returns Unit at once, without waiting for the animation.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Unit;

/**
 * A suspend block that runs an Animator on the display's frames: the first frame only sets its
 * clock, each later one steps it, until it has no tween left.
 */
public final class Task extends ContinuationImpl implements Suspend2Function {
    public final Animator animator;

    public Task(Animator animator, ContinuationCallback completion) {
        super(2, completion);
        this.animator = animator;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only the continuation is kept; scope is not stored.
        return ((Task) create((ContinuationCallback) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationCallback create(ContinuationCallback completion, Object value) {
        return new Task(animator, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSupport.throwOnFailure(result);
        Choreographer choreographer = Choreographer.getInstance();
        // This kind-1 step is made once and reused on every later frame, while kind 0 runs only on
        // the first.
        AnimationStepFunction step = new AnimationStepFunction(animator, 1);
        choreographer.postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                new AnimationStepFunction(animator, 0).invoke(frameTimeNanos);
                // The stepping callback is posted from inside the first one, so stepping starts a
                // frame after the clock is set.
                choreographer.postFrameCallback(new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        step.invoke(frameTimeNanos);
                        // The callback re-posts itself while the list has items or a current
                        // animation remains. Once both are gone, no further frames are requested
                        // and the loop ends.
                        if (animator.list.hasItems() || animator.current != null) {
                            choreographer.postFrameCallback(this);
                        }
                    }
                });
            }
        });
        return Unit.INSTANCE;
    }
}
