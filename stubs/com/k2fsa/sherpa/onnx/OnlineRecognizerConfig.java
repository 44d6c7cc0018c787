// Stand-in for the sherpa-onnx speech engine (not served by any registry): recognizer settings.
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnlineRecognizerConfig {
    public final FeatureConfig featConfig;
    public final OnlineModelConfig modelConfig;
    public final EndpointConfig endpointConfig;
    public final boolean enableEndpoint;

    /**
     * The engine's default-argument form. The stand-in decodes greedily without language model or
     * hotwords, so only the features, the model, and the endpoint settings are kept.
     */
    public OnlineRecognizerConfig(FeatureConfig featConfig, OnlineModelConfig modelConfig, Object lmConfig, Object ctcFstDecoderConfig, Object hr,
                                  EndpointConfig endpointConfig, boolean enableEndpoint, String decodingMethod, int maxActivePaths,
                                  String hotwordsFile, float hotwordsScore, String ruleFsts, String ruleFars, float blankPenalty,
                                  int mask, DefaultConstructorMarker marker) {
        this.featConfig = featConfig;
        this.modelConfig = modelConfig;
        this.endpointConfig = endpointConfig;
        this.enableEndpoint = enableEndpoint;
    }
}
