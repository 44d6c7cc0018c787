package unnamed;

public final class Nodes {
    private Nodes() {
    }

    /** The root coordinates that line is placed in. */
    public static Line toNodes(Line line) {
        while (line.parent != null) {
            line = line.parent;
        }
        return line;
    }
}
