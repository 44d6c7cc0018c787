package unnamed;

/** The measure settings a DirectionalLayout hands to its renderer. */
public interface MeasureConfig {
}
