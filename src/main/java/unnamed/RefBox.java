package unnamed;

/**
 * A reference filled in after it is handed over.
 */
public final class RefBox {
    public Object element;
}
