package unnamed;

/**
 * What a ScopedTask works for, such as the deferred result it fills.
 */
public interface ContextHolder {
}
