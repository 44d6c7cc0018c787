package unnamed

/** What a drag moves: holder.offset is where the dragged content stands, NaN before it is placed. */
class ProgressOwner {
    @JvmField
    val holder = State()

    class State {
        @JvmField
        val offset = FloatValue(Float.NaN)
    }
}
