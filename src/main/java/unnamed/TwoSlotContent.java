package unnamed;

import kotlin.Unit;

/**
 * Emits a row holding the optional leading and trailing slots and a box holding layoutBody. Each
 * part gets its own text style and tag.
 * Built with a ContentHost instead, kind 0 composes the host's slot and block, and kind 1 renders
 * the host again.
 */
public final class TwoSlotContent extends BaseLambda implements Suspend2Function {

    public final Suspend2Function firstContent;

    public final Suspend2Function secondContent;

    public final long firstTag;

    public final long secondTag;

    public final long contentTag;

    public final ContentBlock layoutBody;

    public TwoSlotContent(Suspend2Function firstContent, Suspend2Function secondContent, long n, long firstTag,
                          long secondTag, long contentTag, ContentBlock layoutBody) {
        super(2);
        this.kind = 2;
        this.content = null;
        this.scope = null;
        this.block = null;

        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.contentTag = contentTag;
        this.layoutBody = layoutBody;
    }

    public final int kind;
    public final ContentHost content;
    public final OwnerScope scope;
    public final ContentBlock block;

    public TwoSlotContent(ContentHost contentHost, OwnerScope scope, ContentBlock contentBlock, int i) {
        super(2);
        kind = 1;
        this.firstContent = null;
        this.secondContent = null;
        this.firstTag = 0L;
        this.secondTag = 0L;
        this.contentTag = 0L;
        this.layoutBody = null;
        this.content = contentHost;
        this.scope = scope;
        this.block = contentBlock;
    }

    public TwoSlotContent(OwnerScope scope, ContentHost contentHost, ContentBlock contentBlock) {
        super(2);

        this.kind = 0;
        this.firstContent = null;
        this.secondContent = null;
        this.firstTag = 0L;
        this.secondTag = 0L;
        this.contentTag = 0L;
        this.layoutBody = null;
        this.scope = scope;
        this.content = contentHost;
        this.block = contentBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                return compose(obj, obj2);
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.startReplaceGroup(866651995);
                    ContentHost col = this.content;
                    ComposableHelpers.renderContent(this.scope, col.slot, this.block, composer, 0);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ContentHost col = this.content;
                OwnerScope scope = this.scope;

                col.render(scope, this.block, composer4, LayoutUtils.keyOf(1));
                return Unit.INSTANCE;
        }
    }

    public final Object compose(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int n3 = ((Number) o2).intValue();
        // The low two bits of the flags decide whether the body runs. Otherwise the whole group is
        // skipped and nothing below is emitted.
        if (composer.shouldExecute(n3 & 1, (n3 & 3) != 2)) {

            final ModifierChain m = CoroutineLaunchers.combine(ModifierCompanion.INSTANCE, MaterialThemeKey.INSTANCE);

            final MeasurePolicy a3 = LayoutHelper.rowMeasurePolicy(LayoutDefaults.rowArrangement, ThemeDefaults.rowAlignment, composer, 0);

            final int b = CoroutineRunner.compositeKeyHash(composer);

            final ComposeContext l = composer.currentLocalMap();

            final ModifierChain t = ContextUtils.materialize(composer, m);

            final Wiring b2 = DefaultValues.nodeFactory;

            // An inserting composer creates a new node, otherwise the current one is reused. The
            // setters below run in both cases.
            composer.startReusableNode();

            if ((composer.inserting)) {
                composer.createNode(b2);
            } else {
                composer.useNode();
            }
            final CompositionSlot f2 = DefaultValues.setMeasurePolicy;

            ChannelCloser.update(f2, composer, a3);

            final CompositionSlot d2 = DefaultValues.setLocalMap;

            ChannelCloser.update(d2, composer, l);

            final CompositionSlot g = DefaultValues.setCompositeKeyHash;

            // Record the new composite key hash when inserting or when it changed.
            if ((composer.inserting) || !CollectionUtils.areEqual(composer.rememberedValue(), b)) {
                HashUtils.updateCompositeKeyHash(b, composer, b, g);
            }

            final CompositionSlot d3 = DefaultValues.setModifier;

            ChannelCloser.update(d3, composer, t);

            // This group is opened and closed at once, which keeps the group structure identical
            // on every pass.
            composer.startReplaceGroup(346092326);

            composer.end(false);
            final Suspend2Function firstContent = this.firstContent;

            // Using distinct group keys for the null and non-null cases stops one shape from being
            // matched against the other.
            if (firstContent == null) {
                composer.startReplaceGroup(346396529);
            } else {
                composer.startReplaceGroup(346396530);

                final TextStyle i = ModifierFactory.styleFor(LayoutDefaults.leadingStyle, composer);

                final SlotLambda value = new SlotLambda(0, firstContent);

                final ContentBlock w = LambdaUtils.composableLambda(71284337, value, composer);

                ContentRenderer.provide(this.firstTag, i, w, composer, 384);
            }
            composer.end(false);
            final Suspend2Function secondContent = this.secondContent;
            if (secondContent == null) {
                composer.startReplaceGroup(347174009);
            } else {
                composer.startReplaceGroup(347174010);

                final TextStyle j = ModifierFactory.styleFor(LayoutDefaults.trailingStyle, composer);

                final SlotLambda value2 = new SlotLambda(1, secondContent);
                final ContentBlock w2 = LambdaUtils.composableLambda(705583346, value2, composer);

                ContentRenderer.provide(this.secondTag, j, w2, composer, 384);
            }
            composer.end(false);

            final TextStyleKey t2 = ThemeDefaults.layoutAlignment;

            final WeightElement modifier2 = new WeightElement(t2);

            final Alignment c3 = AlignmentUtils.boxMeasurePolicy(ThemeDefaults.boxAlignment, false);

            final int b6 = CoroutineRunner.compositeKeyHash(composer);

            final ComposeContext l2 = composer.currentLocalMap();

            final ModifierChain t3 = ContextUtils.materialize(composer, modifier2);

            composer.startReusableNode();

            if ((composer.inserting)) {
                composer.createNode(b2);
            } else {
                composer.useNode();
            }
            ChannelCloser.update(f2, composer, c3);

            ChannelCloser.update(d2, composer, l2);

            if ((composer.inserting) || !CollectionUtils.areEqual(composer.rememberedValue(), b6)) {
                HashUtils.updateCompositeKeyHash(b6, composer, b6, g);
            }

            ChannelCloser.update(d3, composer, t3);

            final TextStyle k = ModifierFactory.styleFor(LayoutDefaults.contentStyle, composer);

            ContentRenderer.provide(this.contentTag, k, this.layoutBody, composer, 0);

            // Closes the box node, then the row node, in reverse order of opening.
            composer.end(true);

            composer.end(true);

        } else {
            composer.skipToGroupEnd();
        }

        Unit a6 = Unit.INSTANCE;

        return a6;
    }
}
