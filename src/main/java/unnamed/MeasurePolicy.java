package unnamed;

import java.util.List;

/** Measures a node's children (Measurables) and gives the node's size and their placement. */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List children, long constraints);
}
