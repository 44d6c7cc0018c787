package unnamed;

/** What text is painted with: a color, or a style, at an alpha. */
public interface Brush {
    float getAlpha();

    long getColor();

    Style getStyle();
}
