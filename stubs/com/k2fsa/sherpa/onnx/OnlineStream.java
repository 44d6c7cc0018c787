// Stand-in for the sherpa-onnx speech engine (not served by any registry): one audio stream and
// the decoding state of its current utterance, advanced by OnlineRecognizer.
package com.k2fsa.sherpa.onnx;

import java.util.Arrays;

public final class OnlineStream {
    float[] pending = new float[0];
    int pendingCount;
    int sampleRate = 16000;
    boolean finished;

    // The current utterance, counted in 10 ms frames since the last reset.
    int utteranceFrames;
    int trailingSilenceFrames;
    final StringBuilder text = new StringBuilder();

    // The voiced stretch being heard now.
    int stretchFrames;
    int gapFrames;
    int stretchCrossings;
    double stretchLevel;

    public void acceptWaveform(float[] samples, int sampleRate) {
        this.sampleRate = sampleRate;
        if (pending.length < pendingCount + samples.length) {
            pending = Arrays.copyOf(pending, Math.max(pendingCount + samples.length, pending.length * 2));
        }
        System.arraycopy(samples, 0, pending, pendingCount, samples.length);
        pendingCount += samples.length;
    }

    public void inputFinished() {
        finished = true;
    }

    public void release() {
        pending = new float[0];
        pendingCount = 0;
    }
}
