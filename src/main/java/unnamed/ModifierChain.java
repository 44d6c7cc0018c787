package unnamed;

import java.util.List;

/** A modifier: an ordered chain of elements. */
public interface ModifierChain {
    /** Adds the elements to into, outermost first. */
    void collect(List<ModifierNodeElement> into);
}
