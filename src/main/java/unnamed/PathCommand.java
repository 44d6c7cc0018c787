package unnamed;

/** One command of a vector path; flags bit 0 marks a quadratic segment, bit 1 a cubic one. */
public abstract class PathCommand {
    public final int flags;

    protected PathCommand(int flags) {
        this.flags = flags;
    }
}
