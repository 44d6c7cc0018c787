package unnamed;

/** The owner of a layout tree, set on its root; coordinators without a delegate place through it. */
public class OwnerScope {
    private final PlacementScope placementScope = new PlacementScope();

    public PlacementScope getPlacementScope() {
        return placementScope;
    }
}
