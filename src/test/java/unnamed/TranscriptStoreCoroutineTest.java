/*
 * Tests TranscriptStoreCoroutine with the kinds 6, 2 and 0. The last constructor argument picks
 * the behaviour, and the first is the object it captures. All the tests share one TaskScope over
 * Dispatchers.IO.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class TranscriptStoreCoroutineTest {
    private static final TaskScope IO = TaskScope.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

    @Test
    public void kind6GivesTheBlocksValueOrRethrowsItsFailure() {
        Suspend2Function done = (scope, continuation) -> "done";
        // Kind 6 runs the captured block and returns its value as the result of invoke.
        assertEquals("done", new TranscriptStoreCoroutine(done, null, 6).invoke(IO, null));
        Suspend2Function failing = (scope, continuation) -> {
            throw new IllegalStateException("boom");
        };
        // An exception thrown by the block propagates out of invoke unchanged.
        assertThrows(IllegalStateException.class, () -> new TranscriptStoreCoroutine(failing, null, 6).invoke(IO, null));
    }

    @Test
    public void kind2AcceptsOnlyASuccessOfAtMostTheCapturedPriority() {
        // The captured SuccessResult(3) is the limit, so 1 is accepted and 4 is refused.
        TranscriptStoreCoroutine check = new TranscriptStoreCoroutine(new SuccessResult(3), null, 2);
        assertEquals(true, check.invoke(new SuccessResult(1), null));
        assertEquals(false, check.invoke(new SuccessResult(4), null));
    }

    @Test
    public void kind0RunsTheHoldersBlockInANewJobThatReplacesTheLastOne() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        JobHolder holder = new JobHolder((scope, continuation) -> runs.incrementAndGet());
        TranscriptStoreCoroutine start = new TranscriptStoreCoroutine(holder, null, 0);
        // Kind 0 returns true and stores the job it launches in the holder's jobRef.
        assertEquals(true, start.invoke(IO, null));
        LaunchedJob first = (LaunchedJob) holder.jobRef.get();
        assertEquals(true, start.invoke(IO, null));
        LaunchedJob second = (LaunchedJob) holder.jobRef.get();
        // Each start stores a different job.
        assertNotSame(first, second);
        // Blocks until the second job has finished, passing the runBlocking continuation through a
        // raw cast.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> second.join((Continuation) continuation));
        // The first job may be cancelled by the replacement or may already have completed, so
        // either state is accepted.
        assertTrue(first.isCancelled() || first.isCompleted());
        // Only a lower bound is checked, because the first job may be cancelled before its block
        // runs.
        assertTrue(runs.get() >= 1);
    }
}
