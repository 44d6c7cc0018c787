package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * The content of a lazy list item: (scope, index, composer, changed) runs content with the item at
 * that index.
 */
public final class ItemContent implements Function4 {
    public final List items;
    public final Suspend2Function content;

    public ItemContent(List items, Suspend2Function content) {
        this.items = items;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return content.invoke(items.get((Integer) index), composer);
    }
}
