package unnamed;

/**
 * A list item of some type; MappingFunction kind 0 tells the items of type 2 apart.
 */
public final class Item {
    public final int type;

    public Item(int type) {
        this.type = type;
    }

    /** What the item holds, over the text from start to end (a range's annotation). */
    public Object value;
    public int start;
    public int end;
}
