package unnamed;

import java.util.HashMap;

/** The composition locals in force: an immutable map from key to provided value. */
public final class ComposeContext {
    public static final ComposeContext EMPTY = new ComposeContext(new HashMap<>());

    private final HashMap<StateLocals, Object> values;

    private ComposeContext(HashMap<StateLocals, Object> values) {
        this.values = values;
    }

    public ComposeContext plus(StateLocals key, Object value) {
        HashMap<StateLocals, Object> copy = new HashMap<>(values);
        copy.put(key, value);
        return new ComposeContext(copy);
    }

    /** The provided value, or the key's default when none is provided. */
    public Object get(StateLocals key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }
}
