/*
 * Tests ScopedRunnable.run: it calls the block with its session, and an exception from the block
 * is stored in session.failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ScopedRunnableTest {
    @Test
    public void runsTheBlockForItsSessionAndFailsTheSessionWithTheBlocksError() {
        // The session's context map holds one entry, from ThemeDefaults.KEY to the empty coroutine
        // context.
        Session session = new Session(Collections.singletonMap(ThemeDefaults.KEY, EmptyCoroutineContext.INSTANCE));
        List<Object> ran = new ArrayList<>();
        new ScopedRunnable(session, (s, events) -> ran.add(s), null).run();
        assertEquals(Collections.singletonList(session), ran);
        assertNull(session.failure);

        IllegalStateException error = new IllegalStateException("boom");
        new ScopedRunnable(session, (s, events) -> {
            throw error;
        }, null).run();
        assertEquals(error, session.failure);
    }
}
