package unnamed;

/** The value of StateLocals.CURRENT: it gives the layer source for alternate mode. */
public interface LocalState {
    LayerSource createSource();
}
