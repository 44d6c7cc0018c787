// Stand-in for the sherpa-onnx speech engine (not served by any registry): the transducer's files.
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnlineTransducerModelConfig {
    public final String encoder;
    public final String decoder;
    public final String joiner;

    /** The engine's default-argument form; the stand-in keeps only the three model files. */
    public OnlineTransducerModelConfig(String encoder, String decoder, String joiner, String unused, int mask, DefaultConstructorMarker marker) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.joiner = joiner;
    }
}
