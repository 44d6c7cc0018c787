package unnamed;

/** Draws on a canvas with the density, direction and size its draw params hold. */
public final class CanvasScope {
    public final DrawParams drawParams = new DrawParams();
}
