package unnamed;

/** Stands in for a coordinator's own placement with a scope of its own. */
public final class PlacementDelegate {
    public PlacementScope placementScope;
}
