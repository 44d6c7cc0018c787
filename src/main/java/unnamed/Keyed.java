package unnamed;

/**
 * Anything that carries its own key (MappingFunction kind 10).
 */
public interface Keyed {
    Object getKey();
}
