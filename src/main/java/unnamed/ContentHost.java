package unnamed;

/** Hosts a slot that is composed ahead of the content handed to render, in a box. */
public final class ContentHost {
    public final ContentBlock slot;

    public ContentHost(ContentBlock slot) {
        this.slot = slot;
    }

    public void render(OwnerScope scope, ContentBlock block, Composer composer, int changed) {
        ContentBlock content = LambdaUtils.composableLambda(866651994, new TwoSlotContent(scope, this, block), composer);
        new ContentLambda(content, 3).invoke(composer, changed);
    }
}
