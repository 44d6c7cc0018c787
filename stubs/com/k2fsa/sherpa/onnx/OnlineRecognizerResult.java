// Stand-in for the sherpa-onnx speech engine (not served by any registry): a decoding result.
package com.k2fsa.sherpa.onnx;

public final class OnlineRecognizerResult {
    private final String text;

    public OnlineRecognizerResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
