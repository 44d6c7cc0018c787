package unnamed

/** The lines of a text; kind 2 is the only kind there is. */
class LineSource(val kind: Int, text: CharSequence) : Sequence<String> by text.lineSequence()

/** Each item of source passed through transform, lazily. */
class MappedSequence(source: Sequence<Any?>, transform: (Any?) -> Any?, val kind: Int) : Sequence<Any?> by source.map(transform)

/** Kind 1 keeps the items of source that predicate rejects. */
class FilteredSequence(source: Sequence<Any?>, predicate: (Any?) -> Boolean, val kind: Int) : Sequence<Any?> by source.filterNot(predicate)
