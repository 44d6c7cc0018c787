package unnamed;

/**
 * A block without arguments.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
