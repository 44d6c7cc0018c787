package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The content type of the list item at an index. The items of one list share one type, given as
 * null.
 */
public final class ItemFactory implements Function1 {
    public ItemFactory(int kind, List items) {
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
