/*
 * Emits one layout node into a composition and then composes a caller-supplied content block
 * inside it; the index given at construction picks the layout. Index 0 is a fixed-size box, 1 is a
 * column whose content runs in a column scope, 2 is a box around a padded stroke modifier, and any
 * other index is a plain box. Every variant takes the same steps in order: read the composite key
 * hash and local map, materialize the modifier, start a reusable node, create or reuse it, push
 * the policy, locals, key hash and modifier, compose the children, then end the node.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements Suspend2Function {
    /**
     * Read in invoke to choose the variant; any value other than 0, 1 or 2 falls through to the
     * default plain box.
     */
    public final int index;
    /**
     * Composed as the children of the emitted node. The box variants call it with the composer and
     * 0, and the column variant calls it through invokeInScope.
     */
    public final ContentBlock body;

    public ContentLambda(ContentBlock contentBlock, int i) {
        this.index = i;
        this.body = contentBlock;
    }

    /**
     * Takes the composer and the changed-flags integer and returns Unit whichever branch runs.
     * When shouldExecute reports nothing to do, the whole group is skipped instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unitValue = Unit.INSTANCE;
        ContentBlock contentBlock = this.body;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // shouldExecute gets the low flag bit and whether the low two bits differ from 2;
                // for example, changed = 2 passes 0 and false, and changed = 3 passes 1 and true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    float padding = Coroutines.horizontalPadding;
                    // The width is the content width plus padding on both sides, and the height is
                    // 40. For instance, a content width of 100 with padding 8 gives a size of 116
                    // by 40, which PackedSize packs and size() unpacks again.
                    long packedSize = PackedSize.pack(Coroutines.contentWidth + (padding + padding), 40.0f);
                    FillModifier fillModifier = SizeModifiers.defaultFill;
                    ModifierChain sizedModifier = SizeModifiers.size(modifierCompanion, PackedSize.width(packedSize), PackedSize.height(packedSize));
                    Alignment boxPolicy = AlignmentUtils.boxMeasurePolicy(ThemeDefaults.boxContentAlignment, false);
                    int keyHash = CoroutineRunner.compositeKeyHash(composer);
                    ComposeContext locals = composer.currentLocalMap();
                    ModifierChain materialized = ContextUtils.materialize(composer, sizedModifier);
                    DefaultValues.INSTANCE.getClass();
                    Wiring wiring = DefaultValues.nodeFactory;
                    // startReusableNode has to come before createNode/useNode and the property
                    // updates below, because all of them apply to the node it opens.
                    composer.startReusableNode();
                    // While inserting, a new node is built from the factory; on recomposition, the
                    // node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(wiring);
                    } else {
                        composer.useNode();
                    }
                    ChannelCloser.update(DefaultValues.setMeasurePolicy, composer, boxPolicy);
                    ChannelCloser.update(DefaultValues.setLocalMap, composer, locals);
                    CompositionSlot compositionSlot = DefaultValues.setCompositeKeyHash;
                    // The key hash is written only for a new node or when it differs from the
                    // remembered value, so recomposing with an unchanged hash does no work here.
                    if (composer.inserting || !CollectionUtils.areEqual(composer.rememberedValue(), keyHash)) {
                        HashUtils.updateCompositeKeyHash(keyHash, composer, keyHash, compositionSlot);
                    }
                    // The modifier is applied last among the node properties, after the measure
                    // policy, the locals and the key hash.
                    ChannelCloser.update(DefaultValues.setModifier, composer, materialized);
                    // Children compose inside the node before end(true) closes it.
                    contentBlock.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Column layout: the measure policy comes from the vertical arrangement and
                    // the column alignment instead of a box policy, and no size modifier is used.
                    MeasurePolicy columnPolicy = LayoutHelper.columnPolicy(LayoutDefaults.verticalArrangement, ThemeDefaults.columnAlignment, composer2, 0);
                    int keyHash2 = CoroutineRunner.compositeKeyHash(composer2);
                    ComposeContext locals2 = composer2.currentLocalMap();
                    ModifierChain materialized2 = ContextUtils.materialize(composer2, modifierCompanion);
                    DefaultValues.INSTANCE.getClass();
                    Wiring wiring2 = DefaultValues.nodeFactory;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(wiring2);
                    } else {
                        composer2.useNode();
                    }
                    ChannelCloser.update(DefaultValues.setMeasurePolicy, composer2, columnPolicy);
                    ChannelCloser.update(DefaultValues.setLocalMap, composer2, locals2);
                    CompositionSlot compositionSlot2 = DefaultValues.setCompositeKeyHash;
                    if (composer2.inserting || !CollectionUtils.areEqual(composer2.rememberedValue(), keyHash2)) {
                        HashUtils.updateCompositeKeyHash(keyHash2, composer2, keyHash2, compositionSlot2);
                    }
                    ChannelCloser.update(DefaultValues.setModifier, composer2, materialized2);
                    // The content runs with the column scope as its receiver and gets 6 as its
                    // changed flags, rather than the 0 used by the box variants.
                    Integer changedFlags = 6;
                    contentBlock.invokeInScope(ColumnContentScope.INSTANCE, composer2, changedFlags);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // The modifier chain is a StrokeElement passed through
                    // CoroutineLaunchers.padding with all four padding values set to 0.
                    ModifierChain paddedModifier = CoroutineLaunchers.padding(new StrokeElement(1.0f, true), 0.0f, 0.0f, 0.0f, 0.0f, 10);
                    Alignment boxPolicy3 = AlignmentUtils.boxMeasurePolicy(ThemeDefaults.defaultAlignment, false);
                    int keyHash3 = CoroutineRunner.compositeKeyHash(composer3);
                    ComposeContext locals3 = composer3.currentLocalMap();
                    ModifierChain materialized3 = ContextUtils.materialize(composer3, paddedModifier);
                    DefaultValues.INSTANCE.getClass();
                    Wiring wiring3 = DefaultValues.nodeFactory;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(wiring3);
                    } else {
                        composer3.useNode();
                    }
                    ChannelCloser.update(DefaultValues.setMeasurePolicy, composer3, boxPolicy3);
                    ChannelCloser.update(DefaultValues.setLocalMap, composer3, locals3);
                    CompositionSlot compositionSlot3 = DefaultValues.setCompositeKeyHash;
                    if (composer3.inserting || !CollectionUtils.areEqual(composer3.rememberedValue(), keyHash3)) {
                        HashUtils.updateCompositeKeyHash(keyHash3, composer3, keyHash3, compositionSlot3);
                    }
                    ChannelCloser.update(DefaultValues.setModifier, composer3, materialized3);
                    contentBlock.invoke(composer3, 0);
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    // Default variant: a box with the default alignment and the bare modifier
                    // companion, used for index 3 and any other index not matched above.
                    Alignment boxPolicy4 = AlignmentUtils.boxMeasurePolicy(ThemeDefaults.defaultAlignment, false);
                    int keyHash4 = CoroutineRunner.compositeKeyHash(composer4);
                    ComposeContext locals4 = composer4.currentLocalMap();
                    ModifierChain materialized4 = ContextUtils.materialize(composer4, modifierCompanion);
                    DefaultValues.INSTANCE.getClass();
                    Wiring wiring4 = DefaultValues.nodeFactory;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(wiring4);
                    } else {
                        composer4.useNode();
                    }
                    ChannelCloser.update(DefaultValues.setMeasurePolicy, composer4, boxPolicy4);
                    ChannelCloser.update(DefaultValues.setLocalMap, composer4, locals4);
                    CompositionSlot compositionSlot4 = DefaultValues.setCompositeKeyHash;
                    if (composer4.inserting || !CollectionUtils.areEqual(composer4.rememberedValue(), keyHash4)) {
                        HashUtils.updateCompositeKeyHash(keyHash4, composer4, keyHash4, compositionSlot4);
                    }
                    ChannelCloser.update(DefaultValues.setModifier, composer4, materialized4);
                    contentBlock.invoke(composer4, 0);
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return unitValue;
    }
}
