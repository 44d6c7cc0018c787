/*
 * Tests RecorderState, including its mask constructor and its static copy that takes a bit mask.
 * equals, hashCode and toString are checked against a Kotlin data class with the same ten fields.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RecorderStateTest {
    // The same ten fields as a Kotlin data class: its equals and hashCode are the reference.
    private data class Reference(
        val phase: RecorderPhase, val sessionId: Long?, val mode: RecordMode, val routeName: String?, val elapsedMs: Long,
        val level: Float, val segments: List<Any?>, val partial: String, val asrLoading: Boolean, val error: String?,
    )

    @Test
    fun maskConstructorGivesIdleOrStartingWithOrWithoutThePermissionError() {
        /**
         * With mask 1 the state is IDLE and carries the permission error.
         */
        val denied = RecorderState(1)
        assertEquals(RecorderPhase.IDLE, denied.phase)
        assertEquals("Microphone permission is required", denied.error)
        assertNull(RecorderState(0x201).error)
        assertEquals(RecorderPhase.STARTING, RecorderState(0x200).phase)
    }

    @Test
    fun staticCopyKeepsTheFieldsWhoseBitIsSet() {
        val state = RecorderState(0x201).copy(sessionId = 4L, partial = "hel")
        // 0x3FE sets bits 1 to 9 and leaves bit 0 clear; only phase, the first field, is expected
        // to take the passed value, so a set bit keeps the original field.
        val copied = RecorderState.copy(state, RecorderPhase.RECORDING, 9L, RecordMode.RECORD_ONLY, "x", 5L, 1f, null, "y", true, "z", 0x3FE)
        assertEquals(state.copy(phase = RecorderPhase.RECORDING), copied)
    }

    @Test
    fun equalsHashCodeAndToStringFollowTheFields() {
        val segments = listOf(AudioChunk(0L, 900L, "hello"))
        val state = RecorderState(RecorderPhase.RECORDING, 3L, RecordMode.REALTIME, "Phone microphone", 1500L, 0.5f, segments, "wor", false, null)
        val reference = Reference(RecorderPhase.RECORDING, 3L, RecordMode.REALTIME, "Phone microphone", 1500L, 0.5f, segments, "wor", false, null)
        assertEquals(reference.hashCode(), state.hashCode())
        // The segment list compares by content, so a copied ArrayList still counts as equal.
        assertEquals(state, state.copy(segments = ArrayList(segments)))
        // 0f and -0f must differ, as they do for Float fields in a data class.
        assertNotEquals(state.copy(level = 0f), state.copy(level = -0f))
        // The output must match the data class format, with only the class name changed.
        assertEquals(reference.toString().replace("Reference(", "RecorderState("), state.toString())
    }
}
