package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block of one argument: invoke(argument, continuation).
 */
public interface Suspend2Function extends Function2<Object, Object, Object> {
}
