/*
 * Tests RecognizerHolder on speech fixtures: file transcription with progress and segments, a live
 * stream fed in small chunks, and a failed load when no model is present. Each test builds its
 * holder over a fixture model folder in a temporary directory.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class RecognizerHolderTest {
    @get:Rule val tmp = TemporaryFolder()

    private val note = SpeechFixtures.speech("Recording a short note. The meeting starts at nine tomorrow morning.")
    private val twoSeconds = ShortArray(32000)

    private fun holder() = RecognizerHolder(ModelStore(SpeechFixtures.modelDir(tmp.root)))

    @Test
    fun transcribesAWavFileWithProgressAndSegments() = runBlocking {
        val file = SpeechFixtures.wav(tmp.newFile("note.wav"), note + twoSeconds + note)
        val progress = mutableListOf<Float>()
        val segments = mutableListOf<AudioChunk>()
        holder().transcribeFile(file, { segments += it }, { progress += it })

        // Progress has to finish at exactly 1 and never go down.
        assertEquals(1f, progress.last())
        assertTrue(progress.zipWithNext().all { (a, b) -> a <= b })
        // The pause ends the first segment; the second is the tail flushed at the end.
        assertEquals(2, segments.size)
        assertTrue(segments.all { it.text.isNotBlank() && it.startMs < it.endMs })
        // (note.size * 2 + 32000) / 16 is the total audio length in ms; a segment may not end
        // after it.
        assertTrue(segments[1].endMs <= (note.size * 2 + twoSeconds.size) / 16L)
    }

    @Test
    fun liveStreamPublishesPartialsThenTheSegmentAtTheEndpoint() = runBlocking {
        val holder = holder()
        // The model is loaded before recognizer is read, which would otherwise still be null.
        holder.ensureLoaded()
        val partials = mutableListOf<String>()
        val segments = mutableListOf<AudioChunk>()
        OnlineSpeechStream(holder, holder.recognizer!!).use { stream ->
            for (chunk in (note + twoSeconds).asList().chunked(320)) {
                val update = stream.acceptSamples(chunk.toShortArray(), chunk.size)
                partials += update.partial
                update.segment?.let { segments += it }
            }
            // The segment already came out at the endpoint within the trailing silence, so flush
            // yields nothing.
            assertNull(stream.flush())
        }
        assertTrue(partials.any { it.isNotEmpty() })
        assertEquals(1, segments.size)
        assertEquals(0L, segments[0].startMs)
        assertTrue(segments[0].text.isNotBlank())
    }

    @Test
    fun missingModelFailsTheLoad() {
        val holder = RecognizerHolder(ModelStore(tmp.newFolder("empty")))
        // An empty folder makes ensureLoaded throw and mark the holder failed, with no recognizer
        // kept.
        val failure = assertThrows(IllegalStateException::class.java) { runBlocking { holder.ensureLoaded() } }
        assertEquals("Speech model is not downloaded", failure.message)
        assertTrue(holder.failed)
        assertNull(holder.recognizer)
    }
}
