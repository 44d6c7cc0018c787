package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A layer block chosen by kind: 6 hands what it is given on to the draw callback it holds; 25 sets
 * a layer up from the ShadowGraphicsLayerElement it holds.
 */
public final class LayerCallback implements Function1 {
    public final int kind;
    public final Object target;

    public LayerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        if (kind == 6) {
            return ((Function1) target).invoke(obj);
        }
        ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) target;
        NodeLayer layer = (NodeLayer) obj;
        layer.shadowElevation = 3.0f;
        layer.shape = element.shape;
        layer.clip = element.clip;
        layer.ambientColor = element.ambientColor;
        layer.spotColor = element.spotColor;
        return Unit.INSTANCE;
    }
}
