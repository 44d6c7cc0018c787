package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key of the list item at an index: the selector applied to that item.
 */
public final class KeyMapper implements Function1 {
    public final Function1 selector;
    public final List items;

    public KeyMapper(Function1 selector, int kind, List items) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return selector.invoke(items.get((Integer) index));
    }
}
