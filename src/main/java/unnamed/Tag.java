package unnamed;

/**
 * The receiver of MappingFunction kind 23, which leaves it as it is.
 */
public final class Tag {
}
