package unnamed

/** Takes a dragged content's new offset and the velocity it moves at. */
fun interface ValueSink {
    fun dragTo(offset: Float, velocity: Float)
}
