/*
 * Checks that SuspendOwner.suspend forwards each element of the set and then the extra value
 * through its forwarder, and that it can suspend partway. When its continuation is resumed,
 * forwarding goes on after the element that suspended. At the end the set is empty and the
 * completion is resumed with the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class ForwardContinuationTest {
    @Test
    public void forwardingResumesAfterTheElementThatSuspendedThenEmptiesTheSet() {
        List<Object> forwarded = new ArrayList<>();
        ContinuationCallback[] pending = new ContinuationCallback[1];
        // The forwarder suspends only on its first call, keeping the continuation so it can be
        // resumed later.
        SuspendOwner owner = new SuspendOwner((value, continuation) -> {
            forwarded.add(value);
            if (pending[0] == null) {
                pending[0] = continuation;
                return Suspension.SUSPENDED;
            }
            return Unit.INSTANCE;
        });
        Object[] done = new Object[1];
        ContinuationBase completion = new ContinuationBase(null) {
            @Override
            public Object resumeWith(Object result) {
                done[0] = result;
                return result;
            }
        };
        LinkedHashSet<Object> set = new LinkedHashSet<>(Arrays.asList("a", "b"));
        // Forwarding "a" suspends, so suspend returns SUSPENDED with only "a" forwarded.
        assertSame(Suspension.SUSPENDED, owner.suspend(set, "c", completion));
        assertEquals(Arrays.asList("a"), forwarded);

        // Resuming continues with "b" and then "c", and completes with Unit.
        pending[0].resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList("a", "b", "c"), forwarded);
        assertTrue(set.isEmpty());
        assertSame(Unit.INSTANCE, done[0]);
    }
}
