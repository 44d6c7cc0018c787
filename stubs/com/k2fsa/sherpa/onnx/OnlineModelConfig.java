// Stand-in for the sherpa-onnx speech engine (not served by any registry): model files and runtime.
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnlineModelConfig {
    public final OnlineTransducerModelConfig transducer;
    public final String tokens;

    /**
     * The engine's default-argument form. The stand-in reads only the transducer files and
     * tokens.txt; the other model kinds and the runtime settings do not change what it does.
     */
    public OnlineModelConfig(OnlineTransducerModelConfig transducer, Object paraformer, Object zipformer2Ctc, Object neMoCtc, Object toneCtc,
                             String tokens, int numThreads, boolean debug, String provider, String modelType, String modelingUnit, String bpeVocab,
                             int mask, DefaultConstructorMarker marker) {
        this.transducer = transducer;
        this.tokens = tokens;
    }
}
