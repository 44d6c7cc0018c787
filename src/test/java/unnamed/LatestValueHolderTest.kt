/*
 * Tests LatestValueHolder by feeding update a sequence of known, pending and final versions, then
 * checking with assertSame which exact object getCurrent returns.
 */
package unnamed

import org.junit.Assert.assertSame
import org.junit.Test

class LatestValueHolderTest {
    @Test
    fun aKnownVersionIsOnlyReplacedByANewerOne() {
        val holder = LatestValueHolder()
        val known = KnownVersion(5)
        holder.update(known)
        // Neither the older known 4 nor the pending 5 of equal number may displace the held known
        // 5.
        holder.update(KnownVersion(4))
        holder.update(PendingVersion(5))
        assertSame(known, holder.getCurrent())
        val newer = KnownVersion(6)
        holder.update(newer)
        assertSame(newer, holder.getCurrent())
    }

    @Test
    fun aPendingVersionGivesWayToAnyAndAFinalOneToNone() {
        val holder = LatestValueHolder(4)
        holder.update(PendingVersion(9))
        val older = KnownVersion(1)
        // The known 1 replaces the pending 9 even though its number is lower.
        holder.update(older)
        assertSame(older, holder.getCurrent())
        val last = FinalVersion(2)
        holder.update(last)
        // Once the final 2 is held, even a higher known 10 is ignored.
        holder.update(KnownVersion(10))
        assertSame(last, holder.getCurrent())
    }
}
