package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentRenderer {
    /** The tag and the text style that provide hands to its content. */
    public static final StateLocals TAG = new StateLocals(0L);
    public static final StateLocals STYLE = new StateLocals(null);

    private ContentRenderer() {
    }

    /** The modifier a label starts from. */
    public static ModifierChain current() {
        return ModifierCompanion.INSTANCE;
    }

    /** Runs content with tag and style provided as TAG and STYLE. */
    public static void provide(long tag, TextStyle style, ContentBlock content, Composer composer, int changed) {
        ComposeContext outer = composer.locals;
        composer.locals = outer.plus(TAG, tag).plus(STYLE, style);
        content.invoke(composer, changed >> 6 & 14);
        composer.locals = outer;
    }

    /** The actions, "Re-download", "Check for updates" and "Privacy policy", in a column. */
    public static void render(int changed, Composer composer) {
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Function3 actions = (scope, c, flags) -> {
                for (int kind = 2; kind <= 4; kind++) {
                    new ArgDispatcher(kind, (byte) 0).invoke(c, 0);
                }
                return Unit.INSTANCE;
            };
            new ContentLambda(LambdaUtils.composableLambda(-1185434101, actions, composer), 1).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }

    /** The rectangle at offset with size, both packed as offsets are. */
    public static Rect render(long offset, long size) {
        float left = PackedOffset.x(offset);
        float top = PackedOffset.y(offset);
        return new Rect(left, top, left + PackedOffset.x(size), top + PackedOffset.y(size));
    }
}
