package unnamed;

/** A shape: its outline for a size, density and layout direction. */
public interface ShadowShape {
    OutlinePath outline(Object density, Object layoutDirection, Object scope);
}
