/*
 * Wraps one streaming recognizer stream that turns 16-bit PCM at 16000 Hz into text segments.
 * acceptSamples converts samples to floats, feeds them, decodes while the recognizer is ready, and
 * returns either the partial text or, at an endpoint, a finished AudioChunk with start and end
 * times. flush pads with silence, ends input and returns the last chunk. Every recognizer and
 * stream call holds the pool's lock, so streams sharing one holder never run these calls at the
 * same time.
 */
package unnamed;

import com.k2fsa.sherpa.onnx.OnlineRecognizer;
import com.k2fsa.sherpa.onnx.OnlineRecognizerResult;
import com.k2fsa.sherpa.onnx.OnlineStream;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class OnlineSpeechStream implements AutoCloseable {

    public final RecognizerHolder pool;

    public final OnlineRecognizer recognizer;

    public final OnlineStream stream;

    public long totalSamples;
    public long lastSamples;
    public float[] buffer;

    public OnlineSpeechStream(final RecognizerHolder pool, final OnlineRecognizer recognizer) {

        // Throws NullPointerException at once when recognizer is null.
        recognizer.getClass();

        this.buffer = new float[0];

        this.pool = pool;

        this.recognizer = recognizer;

        OnlineStream createStream1;

        synchronized (pool.lock) {

            createStream1 = recognizer.createStream("");
        }
        this.stream = createStream1;
    }

    public final ReadResult acceptSamples(final short[] array, final int n) {

        array.getClass();

        // The buffer only grows and is reused across calls; only its first n floats are sent.
        if (this.buffer.length < n) {

            this.buffer = new float[n];
        }
        for (int i = 0; i < n; ++i) {

            // Scales a signed 16-bit sample to the range -1.0 up to just below 1.0; for example
            // 16384 becomes 0.5.
            this.buffer[i] = array[i] / 32768.0f;
        }
        // totalSamples counts every accepted sample and drives the timestamps in makeResult.
        this.totalSamples = this.totalSamples + n;

        synchronized (this.pool.lock) {

            this.stream.acceptWaveform(Arrays.copyOf(buffer, n), 16000);

            do {

                if (this.recognizer.isReady(this.stream)) {

                    this.recognizer.decode(this.stream);

                } else {
                    final OnlineRecognizerResult result = this.recognizer.getResult(this.stream);

                    final String string = StringsKt.trim(result.getText()).toString();

                    AudioChunk t;

                    if (this.recognizer.isEndpoint(this.stream)) {

                        // At an endpoint the stream is reset and the text moves into the chunk, so
                        // the partial text returned beside it is empty.
                        this.recognizer.reset(this.stream);

                        t = this.makeResult(string);

                        return (new ReadResult("", t));

                    }
                    return (new ReadResult(string, (AudioChunk) null));

                }
            } while (true);
        }
    }

    public final AudioChunk makeResult(final String text) {

        // Converts samples to milliseconds at 16000 per second: 24000 samples give 1500 ms.
        final long endMs = 1000L * this.totalSamples / 16000L;

        AudioChunk chunk;

        if (text.length() > 0) {

            chunk = new AudioChunk(1000L * this.lastSamples / 16000L, endMs, text);

        } else {
            chunk = null;
        }
        // The next chunk starts where this call ends, even when empty text produced no chunk.
        this.lastSamples = this.totalSamples;

        return chunk;
    }

    @Override
    public final void close() {

        synchronized (this.pool.lock) {

            this.stream.release();
        }
    }

    public final AudioChunk flush() {

        synchronized (this.pool.lock) {

            // 4800 zero samples add 0.3 s of silence; they are not added to totalSamples, so the
            // final end time excludes them.
            this.stream.acceptWaveform(new float[4800], 16000);

            this.stream.inputFinished();

            do {

                if (this.recognizer.isReady(this.stream)) {

                    this.recognizer.decode(this.stream);

                } else {
                    final OnlineRecognizerResult result = this.recognizer.getResult(this.stream);

                    final String string = StringsKt.trim(result.getText()).toString();

                    final AudioChunk t = this.makeResult(string);

                    return t;
                }
            } while (true);
        }
    }
}
