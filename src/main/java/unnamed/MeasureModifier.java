package unnamed;

/** A modifier node that measures what it wraps. */
public interface MeasureModifier {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
