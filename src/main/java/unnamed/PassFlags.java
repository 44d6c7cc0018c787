package unnamed;

/** Whether a child's alignment lines were used in this placement pass and in the previous one. */
public final class PassFlags {
    public boolean used;
    public boolean previouslyUsed;
}
