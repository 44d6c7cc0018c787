/*
 * Streams the occupied slots of a hash table to a suspend collector, and kind picks what is
 * emitted. Kind 0 emits a SlotRecord of key, 1 and value. Kinds 1 and 2 emit the keys of a
 * SlotTable or MapTable, and any other kind emits the values of a SetTable's SlotStorage. Every
 * branch hands the scan to emitSlots, which calls back with each occupied slot index.
 */
package unnamed

internal class HashTableFlow(private val kind: Int, private val owner: Any) {
    suspend fun collect(collector: SuspendCollector<Any?>) {
        when (kind) {
            0 -> {
                val keys = owner as SlotTable
                val storage = keys.storage
                emitSlots(storage.controlWords) { slot ->
                    val current = keys.storage
                    // Storage is read again for each slot, while the scan still follows the
                    // control words taken before it began.
                    collector.emit(SlotRecord(current.keys[slot], 1, current.values[slot]))
                }
            }

            1 -> {
                val keys = owner as SlotTable
                val storage = keys.storage
                val entries = storage.keys
                emitSlots(storage.controlWords) { slot ->
                    collector.emit(entries[slot])
                }
            }

            2 -> {
                val keys = owner as MapTable
                val storage = keys.storage
                val entries = storage.keys
                emitSlots(storage.controlWords) { slot ->
                    collector.emit(entries[slot])
                }
            }

            else -> {
                val keys = owner as SetTable
                val storage = keys.storage as SlotStorage
                val entries = storage.values
                emitSlots(storage.controlWords) { slot ->
                    collector.emit(entries[slot])
                }
            }
        }
    }

    // A control byte below 0x80 marks an occupied slot; the last control word covers only 7 slots.
    private suspend fun emitSlots(controlWords: LongArray, emit: suspend (Int) -> Unit) {
        // The final control word is never scanned: with 3 words, only words 0 and 1 are read.
        for (word in 0 until controlWords.size - 1) {
            val base = controlWords[word]
            val group = if (word == controlWords.size - 2) 7 else 8
            for (slot in 0 until group) {
                if (((base ushr (slot * 8)) and 255L) < 128L) {
                    // Word 1, byte 3 gives slot index 11.
                    emit((word shl 3) + slot)
                }
            }
        }
    }
}
