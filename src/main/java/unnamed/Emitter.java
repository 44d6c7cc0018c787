package unnamed;

/**
 * Takes events of a numbered type.
 */
public interface Emitter {
    void emit(int type, Object event);
}
