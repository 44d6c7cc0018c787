/*
 * Declares a type that can produce a copy of itself.
 */
package unnamed;

public interface Copyable {
    public abstract Copyable copy();
}
