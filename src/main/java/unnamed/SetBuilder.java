package unnamed;

import java.util.LinkedHashSet;

/**
 * A set being built, in insertion order.
 */
public final class SetBuilder extends LinkedHashSet<Object> {
}
