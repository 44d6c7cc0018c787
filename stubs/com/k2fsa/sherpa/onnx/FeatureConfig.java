// Stand-in for the sherpa-onnx speech engine (not served by any registry): feature settings.
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureConfig {
    public final int sampleRate;
    public final int featureDim;
    public final float dither;

    /** The engine's default-argument form: bits of mask mark the arguments left at their defaults. */
    public FeatureConfig(int sampleRate, int featureDim, float dither, int mask, DefaultConstructorMarker marker) {
        this.sampleRate = (mask & 1) != 0 ? 16000 : sampleRate;
        this.featureDim = (mask & 2) != 0 ? 80 : featureDim;
        this.dither = (mask & 4) != 0 ? 0.0f : dither;
    }
}
