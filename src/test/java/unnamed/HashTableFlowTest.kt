package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HashTableFlowTest {
    // Slots 0, 2 and 9 are occupied (control byte below 0x80); the rest are empty (0x80). The
    // final word is the sentinel, which is never scanned.
    private val control = longArrayOf(0x8080808080008000uL.toLong(), 0x8080808080800080uL.toLong(), 0L)
    private val storage = SlotStorage(control, Array(16) { "k$it" }, Array(16) { "v$it" })

    private fun collect(kind: Int, owner: Any): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        HashTableFlow(kind, owner).collect(FlowCollector { out.add(it) })
        out
    }

    @Test
    fun emitsTheOccupiedSlotsOfKeysValuesAndEntries() {
        assertEquals(listOf("k0", "k2", "k9"), collect(1, SlotTable(storage)))
        assertEquals(listOf("k0", "k2", "k9"), collect(2, MapTable(storage)))
        assertEquals(listOf("v0", "v2", "v9"), collect(3, SetTable(storage)))
        val records = collect(0, SlotTable(storage)).map { it as SlotRecord }
        assertEquals(listOf("k0" to "v0", "k2" to "v2", "k9" to "v9"), records.map { it.key to it.value })
    }

    @Test
    fun theLastScannedWordCoversSevenSlots() {
        // Slot 7 (byte 7 of the last scanned word) is marked occupied but lies past the table.
        val words = longArrayOf(0x0080808080808080L, 0L)
        assertEquals(listOf<Any?>(), collect(1, SlotTable(SlotStorage(words, arrayOfNulls(8), arrayOfNulls(8)))))
    }
}
