package unnamed;

import kotlin.jvm.functions.Function1;

/** The layer a coordinator is placed with. Its block sets the properties recorded here. */
public final class NodeLayer {
    public Function1 block;
    public float shadowElevation;
    public ShadowShape shape;
    public boolean clip;
    public long ambientColor;
    public long spotColor;

    /** Runs block on this layer when it is a new block or force is set. */
    public void updateLayerBlock(Function1 block, boolean force) {
        if (force || this.block != block) {
            this.block = block;
            block.invoke(this);
        }
    }

    public void setShape(ShadowShape shape) {
        this.shape = shape;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }
}
