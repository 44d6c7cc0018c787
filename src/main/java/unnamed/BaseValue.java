package unnamed;

/**
 * A value that only carries an int.
 */
public class BaseValue {
    public final int value;

    public BaseValue(int value) {
        this.value = value;
    }
}
