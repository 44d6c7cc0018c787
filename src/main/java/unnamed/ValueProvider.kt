package unnamed

/** The offset of each anchor a drag can settle at; NaN for an anchor it does not have. */
fun interface ValueProvider {
    fun valueFor(sample: SampleKey): Float
}
