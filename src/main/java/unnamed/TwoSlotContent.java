/*
 * Kind 2 comes from the seven-argument constructor, kind 1 from the four-argument one and kind 0
 * from the three-argument one; fields a kind does not use stay null or zero. Each call receives a
 * Composer and an int of change flags and either emits content or skips to the group end. In
 * compose the row and the box are each built the same way: start a reusable node, create or reuse
 * it, set measure policy, locals, key hash and modifier, emit children, then close with end(true).
 */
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

    /**
     * kind picks the branch in invoke; content, scope and block are set only for kinds 0 and 1.
     */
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
                // shouldExecute gets bit 0 of flags and whether the low two bits differ from 2:
                // flags 2 give (0, false), flags 3 give (1, true).
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.startReplaceGroup(866651995);
                    ComposableHelpers.renderContent(this.scope, this.content.slot, this.block, composer, 0);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Unlike the other kinds, this branch never checks shouldExecute and always
                // renders.
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                this.content.render(this.scope, this.block, composer4, LayoutUtils.keyOf(1));
                return Unit.INSTANCE;
        }
    }

    public final Object compose(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int flags = ((Number) o2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {

            // The row modifier combines the companion with the theme key, and rowPolicy uses the
            // default row arrangement and alignment.
            final ModifierChain rowModifier = CoroutineLaunchers.combine(ModifierCompanion.INSTANCE, MaterialThemeKey.INSTANCE);

            final MeasurePolicy rowPolicy = LayoutHelper.rowMeasurePolicy(LayoutDefaults.rowArrangement, ThemeDefaults.rowAlignment, composer, 0);

            final int rowKeyHash = CoroutineRunner.compositeKeyHash(composer);

            final ComposeContext rowLocals = composer.currentLocalMap();

            final ModifierChain rowMaterialized = ContextUtils.materialize(composer, rowModifier);

            final Wiring wiring = DefaultValues.nodeFactory;

            // The node must exist, created when inserting and reused otherwise, before the setters
            // below apply policy, locals, key hash and modifier to it.
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(wiring);
            } else {
                composer.useNode();
            }
            final CompositionSlot setMeasurePolicy = DefaultValues.setMeasurePolicy;

            ChannelCloser.update(setMeasurePolicy, composer, rowPolicy);

            final CompositionSlot setLocalMap = DefaultValues.setLocalMap;

            ChannelCloser.update(setLocalMap, composer, rowLocals);

            final CompositionSlot setCompositeKeyHash = DefaultValues.setCompositeKeyHash;

            // Record the new composite key hash when inserting or when it changed.
            if (composer.inserting || !CollectionUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
                HashUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }

            final CompositionSlot setModifier = DefaultValues.setModifier;

            ChannelCloser.update(setModifier, composer, rowMaterialized);

            composer.startReplaceGroup(346092326);

            composer.end(false);
            final Suspend2Function firstContent = this.firstContent;

            // Each optional slot opens a different group key for present and absent content, so
            // switching between null and non-null replaces the group rather than reusing it.
            if (firstContent == null) {
                composer.startReplaceGroup(346396529);
            } else {
                composer.startReplaceGroup(346396530);

                final TextStyle leadingStyle = ModifierFactory.styleFor(LayoutDefaults.leadingStyle, composer);

                // The leading content is wrapped as SlotLambda 0 and held through composableLambda
                // with its own key, then provided with the leading style and firstTag.
                final SlotLambda leadingSlot = new SlotLambda(0, firstContent);

                final ContentBlock leadingBlock = LambdaUtils.composableLambda(71284337, leadingSlot, composer);

                ContentRenderer.provide(this.firstTag, leadingStyle, leadingBlock, composer, 384);
            }
            composer.end(false);
            final Suspend2Function secondContent = this.secondContent;
            if (secondContent == null) {
                composer.startReplaceGroup(347174009);
            } else {
                composer.startReplaceGroup(347174010);

                final TextStyle trailingStyle = ModifierFactory.styleFor(LayoutDefaults.trailingStyle, composer);

                final SlotLambda trailingSlot = new SlotLambda(1, secondContent);
                final ContentBlock trailingBlock = LambdaUtils.composableLambda(705583346, trailingSlot, composer);

                ContentRenderer.provide(this.secondTag, trailingStyle, trailingBlock, composer, 384);
            }
            composer.end(false);

            final WeightElement weightModifier = new WeightElement(ThemeDefaults.layoutAlignment);

            final Alignment boxPolicy = AlignmentUtils.boxMeasurePolicy(ThemeDefaults.boxAlignment, false);

            // The box reuses the row's node factory and setter slots; only its policy, locals, key
            // hash and modifier differ.
            final int boxKeyHash = CoroutineRunner.compositeKeyHash(composer);

            final ComposeContext boxLocals = composer.currentLocalMap();

            final ModifierChain boxMaterialized = ContextUtils.materialize(composer, weightModifier);

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(wiring);
            } else {
                composer.useNode();
            }
            ChannelCloser.update(setMeasurePolicy, composer, boxPolicy);

            ChannelCloser.update(setLocalMap, composer, boxLocals);

            if (composer.inserting || !CollectionUtils.areEqual(composer.rememberedValue(), boxKeyHash)) {
                HashUtils.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }

            ChannelCloser.update(setModifier, composer, boxMaterialized);

            final TextStyle contentStyle = ModifierFactory.styleFor(LayoutDefaults.contentStyle, composer);

            ContentRenderer.provide(this.contentTag, contentStyle, this.layoutBody, composer, 0);

            // The first end(true) closes the box node and the second the row node, matching the
            // two startReusableNode calls.
            composer.end(true);

            composer.end(true);

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
