package unnamed;

/** A value computed on demand. */
public interface Thunk {
    Object compute();
}
