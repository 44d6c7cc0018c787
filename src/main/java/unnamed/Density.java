package unnamed;

/** A screen density: scale is how many pixels one dp takes. */
public interface Density {
    float scale();
}
