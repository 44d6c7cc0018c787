/*
 * Tests that ReaderFunction.read can suspend on one character and resume at the next one. A sink
 * suspends once and saves its continuation, the test checks the SUSPENDED result, then resumes by
 * hand and checks the characters taken and the final ReadState.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class ReadContinuationTest {
    @Test
    public void aReadResumesAtTheCharacterAfterTheOneThatSuspended() {
        List<Object> taken = new ArrayList<>();
        ContinuationCallback[] pending = new ContinuationCallback[1];
        // The sink records each character and suspends only the first time it sees 'b', saving its
        // continuation for the test.
        SuspendFunction sink = (value, continuation) -> {
            taken.add(value);
            if (value.equals('b') && pending[0] == null) {
                pending[0] = continuation;
                return Suspension.SUSPENDED;
            }
            return Unit.INSTANCE;
        };
        Object[] done = new Object[1];
        // The completion stores the final result so the test can read the ReadState after
        // resuming.
        Continuation completion = new Continuation(null) {
            @Override
            public Object invokeSuspend(Object result) {
                done[0] = result;
                return result;
            }
        };
        // Reading "abcd" from index 1 suspends on the very first character, so only 'b' has been
        // taken.
        assertSame(Suspension.SUSPENDED, new ReaderFunction().read("abcd", 1, sink, completion));
        assertEquals(Arrays.asList('b'), taken);

        pending[0].resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList('b', 'c', 'd'), taken);
        // Indices 1 to 3 give three characters in all.
        assertEquals(3, ((ReadState) done[0]).count);
    }
}
