/*
 * Each items call appends one Interval with its count, its key and content-type functions and its
 * content, in the order the list declares them. Intervals are kept as given; nothing merges or
 * checks them, so a count of 0 is stored too.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Collects the runs of items a lazy list declares, in order.
 */
public final class Builder {
    public final List<Interval> intervals = new ArrayList<>();

    public void items(int count, Function1 key, Function1 contentType, ContentBlock content) {
        intervals.add(new Interval(count, key, contentType, content));
    }

    public static final class Interval {
        public final int count;
        public final Function1 key;
        public final Function1 contentType;
        public final ContentBlock content;

        Interval(int count, Function1 key, Function1 contentType, ContentBlock content) {
            this.count = count;
            this.key = key;
            this.contentType = contentType;
            this.content = content;
        }
    }
}
