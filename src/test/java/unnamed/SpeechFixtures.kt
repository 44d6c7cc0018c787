package unnamed

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Test material for the speech engine stand-in: a model folder, and speech made by espeak-ng. */
object SpeechFixtures {
    /** A model folder holding the four files the recognizer loads. */
    fun modelDir(parent: File): File {
        val dir = File(parent, "model").apply { mkdirs() }
        for (name in listOf("encoder", "decoder", "joiner")) File(dir, "$name-epoch-99-avg-1.int8.onnx").writeText("onnx")
        File(dir, "tokens.txt").writeText("<blk> 0\n▁THE 1\n▁A 2\nS 3\n▁MEET 4\nING 5\n▁NOTE 6\n▁NINE 7\nED 8\n▁WORD 9\n")
        return dir
    }

    /** 16 kHz mono samples of [text] spoken by espeak-ng, which writes 22050 Hz with a 44-byte header. */
    fun speech(text: String): ShortArray {
        val raw = File.createTempFile("espeak", ".wav")
        check(ProcessBuilder("espeak-ng", "-w", raw.path, text).inheritIO().start().waitFor() == 0)
        val bytes = raw.readBytes().also { raw.delete() }
        val source = ShortArray((bytes.size - 44) / 2) { ((bytes[44 + 2 * it].toInt() and 0xff) or (bytes[45 + 2 * it].toInt() shl 8)).toShort() }
        return ShortArray((source.size * 16000L / 22050L).toInt()) { source[(it * 22050L / 16000L).toInt()] }
    }

    /** Writes [samples] as a WAV file with the app's header. */
    fun wav(file: File, samples: ShortArray): File {
        val data = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        samples.forEach { data.putShort(it) }
        file.parentFile.mkdirs()
        file.writeBytes(WavHeader.wavHeader44(samples.size * 2L) + data.array())
        return file
    }
}
