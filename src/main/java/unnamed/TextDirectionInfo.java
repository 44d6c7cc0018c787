package unnamed;

/** The text direction a DirectionalLayout hands to its renderer. */
public interface TextDirectionInfo {
}
