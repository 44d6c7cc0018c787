/*
 * Drives Pipeline.execute with a step that suspends and keeps its continuation, then resumes that
 * continuation by hand. Until the resume, execute reports SUSPENDED and the source holder stays
 * visible. Resuming with 1f sets the progress, moves the content from one holder to the other and
 * swaps their visibility. It also calls the subscription's callback and passes Unit to the
 * completion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class SuspendContinuationTest {
    @Test
    public void aMoveFinishesWhenItsStepResumes() {
        // A one-element array lets the step lambda hand its continuation out to the test.
        ContinuationCallback[] pending = new ContinuationCallback[1];
        Pipeline pipeline = new Pipeline((from, continuation) -> {
            pending[0] = continuation;
            return Suspension.SUSPENDED;
        });
        StateHolder from = new StateHolder();
        from.visibility.setValue(true);
        // An empty item that is later compared only by identity.
        from.content = new ContentItem() {
        };
        StateHolder to = new StateHolder();
        FloatHolder progress = new FloatHolder();
        List<Object> heard = new ArrayList<>();
        Subscription subscription = new Subscription("moves", Orientation.Horizontal, (key, id, value) -> {
            heard.addAll(Arrays.asList(key, id, value));
            return Unit.INSTANCE;
        });
        Object[] done = new Object[1];
        ContinuationCallback completion = result -> done[0] = result;

        // Execute returns SUSPENDED because the step did, and nothing has moved yet.
        assertSame(Suspension.SUSPENDED, Pipeline.execute(pipeline, from, progress, subscription, to, 42L, completion));
        assertTrue(from.isVisible());

        // This resume completes the move.
        pending[0].resumeWith(1f);
        assertEquals(1f, progress.value, 0f);
        assertSame(from.content, to.content);
        assertFalse(from.isVisible());
        assertTrue(to.isVisible());
        // The callback gets the subscription's key "moves" and the id 42 passed to execute. Its
        // value arrives as the Integer 1, although the step resumed with 1f, since a Float would
        // not equal the 1 in this list.
        assertEquals(Arrays.asList("moves", 42L, 1), heard);
        assertSame(Unit.INSTANCE, done[0]);
    }
}
