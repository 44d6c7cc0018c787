package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Turns a value into something a saved-state bundle can hold and back: save(context, value)
 * and restore(saved) run the two functions it was built with.
 */
public class ValueSaver {
    public final Function2 saveFunction;
    public final Function1 restoreFunction;

    public ValueSaver(Function2 saveFunction, Function1 restoreFunction) {
        this.saveFunction = saveFunction;
        this.restoreFunction = restoreFunction;
    }

    public Object save(SaveContext context, Object value) {
        return saveFunction.invoke(context, value);
    }

    public Object restore(Object saved) {
        return restoreFunction.invoke(saved);
    }
}
