package unnamed;

public final class TwoSlotContent extends BaseLambda implements Suspend2Function {
    public final int kind;
    public final ContentHost content;
    public final OwnerScope scope;
    public final ContentBlock block;

    public TwoSlotContent(ContentHost contentHost, OwnerScope scope, ContentBlock contentBlock, int i) {
        super(2);
        kind = 1;
        this.content = contentHost;
        this.scope = scope;
        this.block = contentBlock;
    }

    public TwoSlotContent(OwnerScope scope, ContentHost contentHost, ContentBlock contentBlock) {
        super(2);

        this.kind = 0;
        this.scope = scope;
        this.content = contentHost;
        this.block = contentBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                if (composer.changed(flags & 1, (flags & 3) != 2)) {
                    composer.startReplaceableGroup(866651995);
                    ContentHost col = this.content;
                    ComposableHelpers.renderContent(this.scope, col.slot, this.block, composer, 0);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.UNIT;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ContentHost col = this.content;
                OwnerScope scope = this.scope;

                col.render(scope, this.block, composer4, LayoutUtils.keyOf(1));
                return UnitValue.UNIT;
        }
    }
}
