/*
 * Holds the one LayerHandle node that stands for a layer source.
 */
package unnamed;

public final class LayerSource {
    public final LayerHandle layer;

    public LayerSource(LayerHandle layer) {
        this.layer = layer;
    }
}
