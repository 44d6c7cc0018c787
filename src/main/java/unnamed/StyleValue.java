package unnamed;

import android.graphics.Shader;

/** A style that paints with a shader. */
public final class StyleValue extends Style {
    public final Shader shader;

    public StyleValue(Shader shader) {
        this.shader = shader;
    }
}
