package unnamed;

/**
 * A numbered version of a value: pending, known or final.
 */
public abstract class Version {
    public final long number;

    protected Version(long number) {
        this.number = number;
    }
}
