package unnamed

/** An anchor a drag can settle at. */
interface SampleKey
