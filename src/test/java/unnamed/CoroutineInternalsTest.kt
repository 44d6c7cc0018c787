/*
 * Covers several coroutine helpers under runBlocking, so launched children share the test thread
 * and run at the test's suspension points. Mutations through MutationLock are ranked by priority:
 * a higher one cancels the holder and runs, while a lower one is refused. The other tests check
 * that ScopedTask clears running after a throw, how RetryLoop seeks for each kind, how
 * CounterEmitContinuation numbers emissions and sends notifications, DelayedAssignLambda's delayed
 * assignment, and how StateChangeHandler responds to visibility.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ScopedJobRunnerTest {
    @Test
    fun aHigherPriorityMutationCancelsTheRunningOneAndRunsAfterIt() = runBlocking {
        val lock = MutationLock()
        val started = CompletableDeferred<Unit>()
        // The first mutation signals that it started and then holds the lock until it is
        // cancelled.
        val first = launch {
            ScopedJobRunner(MutationPriority.Default, lock, { started.complete(Unit); awaitCancellation() }, null)(this)
        }
        started.await()
        // UserInput outranks Default, so this runner cancels the first mutation, runs its block
        // with the given argument and returns the block's result.
        assertEquals("second", ScopedJobRunner(MutationPriority.UserInput, lock, { it }, "second")(this))
        assertTrue(first.isCancelled)
        // The lock is released once the winning mutation finishes.
        assertNull(lock.current.get())
    }

    @Test
    fun aLowerPriorityMutationIsRefused() = runBlocking {
        val lock = MutationLock()
        // A UserInput mutation already holds the lock.
        lock.current.set(Mutation(MutationPriority.UserInput, Job()))
        try {
            // The Default runner throws CancellationException without running its block.
            ScopedJobRunner(MutationPriority.Default, lock, { fail("ran"); it }, null)(this)
            fail("not refused")
        } catch (expected: CancellationException) {
        }
    }
}

class ScopedTaskTest {
    @Test
    fun aThrowingActionStillEndsTheRun() = runBlocking {
        // An anonymous subclass is enough, because the test only uses runGuarded and running.
        val task = object : ScopedTask(object : ContextHolder {}, { _, _ -> null }, SessionState(null, null, emptyList<Any>(), Density { 1f }, null)) {}
        try {
            task.runGuarded { error("failed") }
            fail("not rethrown")
        } catch (expected: IllegalStateException) {
        }
        // running is cleared even though the action threw and the exception reached the caller.
        assertFalse(task.running)
    }
}

class RetryLoopTest {
    @Test
    fun kindZeroSeeksOneBeforeThePositiveCountAndKindOneSeeksTheCount() = runBlocking {
        val position = RepeatAction(9, 5)
        RetryLoop(0, 0, position).execute()
        // Offset 5 is still there after a kind 0 loop with count 0, which does not seek.
        assertEquals(5, position.getOffset())
        // With count 3, kind 0 seeks to index 2, one before the count, with offset 0.
        RetryLoop(0, 3, position).execute()
        assertEquals(2, position.getIndex())
        assertEquals(0, position.getOffset())
        // Kind 1, given through a RetryContext, seeks to index 3, the count itself.
        RetryLoop(1, 3, RetryContext(position)).execute()
        assertEquals(3, position.getIndex())
    }
}

class CounterEmitContinuationTest {
    @Test
    fun eachEmissionIsNumberedAndNotifiedWhenAsked() = runBlocking {
        val counter = Counter()
        val bus = EventBus()
        val emitted = mutableListOf<Any?>()
        val emitter = Suspend2Function { value, _ -> emitted.add(value); Unit }
        // Started undispatched, the collector is already waiting on the event flow before the
        // first emission.
        val note = async(start = CoroutineStart.UNDISPATCHED) { bus.events.flow.first() }
        // The first call numbers the emission 1 and passes "a" to the emitter. Because
        // notification is asked for, it also sends the payload's hash, the id and the payload.
        CounterEmitContinuation(counter, bus, "a", true)(emitter)
        assertEquals(1, counter.current)
        val notification = note.await()
        assertEquals(listOf("a".hashCode(), 1, "a"), listOf(notification.hash, notification.id, notification.payload))
        // With notification off, the counter still advances to 2 and the emitter receives null.
        CounterEmitContinuation(counter, bus, null, false)(emitter)
        assertEquals(2, counter.current)
        assertEquals(listOf("a", null), emitted)
    }
}

class DelayedAssignLambdaTest {
    @Test
    fun theValueIsAppliedAndKeptByVariantOnlyAfterTheDelay() = runBlocking {
        val applied = mutableListOf<PendingValue>()
        val owner = ValueOwner()
        val value = object : PendingValue {}
        // Variant 0 waits before applying; cancelling it after 10 ms leaves nothing applied and
        // nothing stored.
        val cancelled = launch { DelayedAssignLambda({ applied.add(it) }, value, owner, 0)(this) }
        delay(10)
        cancelled.cancelAndJoin()
        assertTrue(applied.isEmpty())
        assertNull(owner.firstValue)

        // Variant 1, run to completion, applies the value and stores it in the second slot,
        // leaving the first slot null.
        DelayedAssignLambda({ applied.add(it) }, value, owner, 1)(this)
        assertEquals(listOf(value), applied)
        assertNull(owner.firstValue)
        assertSame(value, owner.secondValue)
    }
}

class StateChangeHandlerTest {
    @Test
    fun showingLoadsTheContentAndHidingReleasesTheJob() = runBlocking {
        val holder = StateHolder()
        holder.content = object : ContentItem {}
        val loadState = LoadState()
        val job = Job()
        // The dispatcher lambda's result, "loaded", is the value the load is expected to store.
        val handler = StateChangeHandler(holder, true, object : SessionHost {}, SessionDispatcher { "loaded" },
            object : DataRepository {}, loadState, JobHandle(job), TaskScope.of(this), null)
        // Showing makes the holder visible and active and launches the load on the test scope.
        handler.invoke(VisibilityEvent(true))
        assertTrue(holder.isVisible())
        assertTrue(holder.active)
        // yield lets the launched load run on the runBlocking thread before the value is checked.
        yield()
        assertEquals("loaded", loadState.loaded.value)

        // Hiding deactivates the holder and cancels the job held by the job handle.
        handler.invoke(VisibilityEvent(false))
        assertFalse(holder.active)
        assertTrue(job.isCancelled)
    }
}
