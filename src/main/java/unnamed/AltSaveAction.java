package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The save actions that ArgDispatcher's kinds 20 to 29 implement; kind k runs ArgDispatcher kind k.
 */
public final class AltSaveAction implements Function2 {
    public final ArgDispatcher body;

    public AltSaveAction(int kind) {
        this.body = new ArgDispatcher(kind, (byte) 0);
    }

    @Override
    public Object invoke(Object context, Object value) {
        return body.invoke(context, value);
    }
}
