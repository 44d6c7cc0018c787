package unnamed;

import android.widget.Magnifier;

/** Holds a platform magnifier as its output. */
public final class MagnifierHandle extends TraversalScope {
    public final int kind;

    public MagnifierHandle(int kind, Magnifier magnifier) {
        super(magnifier);
        this.kind = kind;
    }
}
