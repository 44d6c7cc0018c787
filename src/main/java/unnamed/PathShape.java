package unnamed;

/**
 * A shape whose outline is a fixed path, whatever the size it is drawn at.
 */
public final class PathShape implements ShadowShape {
    public final OutlinePath path;

    public PathShape(OutlinePath path) {
        this.path = path;
    }

    @Override
    public OutlinePath outline(Object density, Object layoutDirection, Object scope) {
        return path;
    }
}
