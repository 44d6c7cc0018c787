package unnamed

/** Kind 1: each animated value is dragged to and kept as the current offset. */
class OffsetCallback(private val sink: ValueSink, private val current: FloatHolder, private val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        sink.dragTo(value, velocity)
        current.value = value
    }
}
