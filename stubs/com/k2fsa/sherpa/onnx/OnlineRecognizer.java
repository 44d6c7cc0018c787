// Stand-in for the sherpa-onnx speech engine (not served by any registry). Like the engine it
// refuses to load when a model file is missing. It does not run the neural model: it splits the
// audio into voiced stretches by their energy, names each stretch with a token of tokens.txt
// chosen from the stretch's length, loudness and zero crossings, and marks endpoints by the
// EndpointConfig rules it is given.
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnlineRecognizer {
    public static final Companion Companion = new Companion();

    /** Frames whose RMS reaches this level (about -26 dBFS) count as voiced. */
    private static final double VOICED_RMS = 0.05;
    /** A stretch ends after this many unvoiced frames (30 ms). */
    private static final int GAP_FRAMES = 3;
    /** Shorter stretches (50 ms) are clicks, not words. */
    private static final int MIN_FRAMES = 5;

    private final OnlineRecognizerConfig config;
    private final List<String> tokens = new ArrayList<>();

    /** The engine's default-argument form; the stand-in reads its files from disk, not from assets. */
    public OnlineRecognizer(AssetManager assetManager, OnlineRecognizerConfig config, int mask, DefaultConstructorMarker marker) {
        this.config = config;
        OnlineModelConfig model = config.modelConfig;
        for (String path : new String[] {model.transducer.encoder, model.transducer.decoder, model.transducer.joiner, model.tokens}) {
            if (!new File(path).isFile()) {
                throw new IllegalArgumentException("Model file not found: " + path);
            }
        }
        try {
            // Each line is "<symbol> <id>"; symbols like <blk> are not text.
            for (String line : Files.readAllLines(new File(model.tokens).toPath(), StandardCharsets.UTF_8)) {
                String symbol = line.trim().split("\\s+")[0];
                if (!symbol.isEmpty() && !symbol.startsWith("<")) {
                    tokens.add(symbol);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + model.tokens, e);
        }
        if (tokens.isEmpty()) {
            throw new IllegalArgumentException("No tokens in " + model.tokens);
        }
    }

    public OnlineStream createStream(String hotwords) {
        return new OnlineStream();
    }

    public boolean isReady(OnlineStream stream) {
        return stream.pendingCount >= stream.sampleRate / 100 || (stream.finished && stream.pendingCount > 0);
    }

    /** Decodes every whole 10 ms frame waiting in the stream, and the rest once input is finished. */
    public void decode(OnlineStream stream) {
        int frame = stream.sampleRate / 100;
        float[] samples = stream.pending;
        int pos = 0;
        while (stream.pendingCount - pos >= frame || (stream.finished && pos < stream.pendingCount)) {
            int n = Math.min(frame, stream.pendingCount - pos);
            double sum = 0.0;
            int crossings = 0;
            for (int i = pos; i < pos + n; i++) {
                sum += samples[i] * samples[i];
                if (i > pos && (samples[i - 1] < 0f) != (samples[i] < 0f)) {
                    crossings++;
                }
            }
            decodeFrame(stream, Math.sqrt(sum / frame), crossings);
            pos += n;
        }
        System.arraycopy(samples, pos, samples, 0, stream.pendingCount - pos);
        stream.pendingCount -= pos;
        if (stream.finished) {
            endStretch(stream);
        }
    }

    private void decodeFrame(OnlineStream stream, double rms, int crossings) {
        stream.utteranceFrames++;
        if (rms >= VOICED_RMS) {
            stream.stretchFrames++;
            stream.stretchLevel += rms;
            stream.stretchCrossings += crossings;
            stream.gapFrames = 0;
            stream.trailingSilenceFrames = 0;
        } else {
            stream.trailingSilenceFrames++;
            if (stream.stretchFrames > 0 && ++stream.gapFrames >= GAP_FRAMES) {
                endStretch(stream);
            }
        }
    }

    private void endStretch(OnlineStream stream) {
        int frames = stream.stretchFrames;
        if (frames >= MIN_FRAMES) {
            long measure = frames * 31L + stream.stretchCrossings / frames * 17L + Math.round(stream.stretchLevel / frames * 1000.0);
            // "▁" marks a token that starts a word.
            stream.text.append(tokens.get((int) (measure % tokens.size())).replace('\u2581', ' '));
        }
        stream.stretchFrames = 0;
        stream.gapFrames = 0;
        stream.stretchCrossings = 0;
        stream.stretchLevel = 0.0;
    }

    public OnlineRecognizerResult getResult(OnlineStream stream) {
        return new OnlineRecognizerResult(stream.text.toString());
    }

    public boolean isEndpoint(OnlineStream stream) {
        EndpointConfig endpoint = config.endpointConfig;
        return config.enableEndpoint
                && (ruleActive(endpoint.rule1, stream) || ruleActive(endpoint.rule2, stream) || ruleActive(endpoint.rule3, stream));
    }

    private static boolean ruleActive(EndpointRule rule, OnlineStream stream) {
        return (!rule.mustContainNonSilence || stream.text.length() > 0)
                && stream.trailingSilenceFrames / 100f >= rule.minTrailingSilence
                && stream.utteranceFrames / 100f >= rule.minUtteranceLength;
    }

    /** Starts a new utterance: its text and time counters begin again. */
    public void reset(OnlineStream stream) {
        stream.utteranceFrames = 0;
        stream.trailingSilenceFrames = 0;
        stream.text.setLength(0);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
