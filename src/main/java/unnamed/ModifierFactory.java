/*
 * Resolves typography style tokens against the typography the composer currently provides.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifierFactory {
    /**
     * This local holds a new Typography as its default.
     */
    public static final StateLocals typographyLocal = new StateLocals(new Typography());

    private ModifierFactory() {
    }

    /** The style token picks from the current typography. */
    public static TextStyle styleFor(Function1 token, Composer composer) {
        return (TextStyle) token.invoke(composer.consume(typographyLocal));
    }
}
