package unnamed;

/**
 * A state value that readers see as soon as it is set.
 */
public class MutableState implements StateRef {
    private volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
