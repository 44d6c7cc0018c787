/*
 * Names the two axes; declaration order fixes their ordinal values.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
