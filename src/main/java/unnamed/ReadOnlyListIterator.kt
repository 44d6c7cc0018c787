package unnamed

/** A list iterator that refuses every change to its list. */
class ReadOnlyListIterator(items: ListIterator<Any?>) : ListIterator<Any?> by items
