/*
 * Vector node group that holds a name, seven transform values, a labels list and an ordered list
 * of child nodes. It has value equality and can be iterated over its children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class PathGroup extends VectorNode implements Iterable, KMappedMarker {
    public final String name;
    public final float offsetX;
    public final float offsetY;
    public final float scaleX;
    public final float scaleY;
    public final float skewX;
    public final float skewY;
    public final float rotation;
    public final List labels;
    public final ArrayList children;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other == null || !(other instanceof PathGroup)) {
                return  false;
            }
            else {
                PathGroup pathGroup = (PathGroup)other;
                // Floats are compared with !=, so a group with a NaN field equals only itself.
                // children must match element by element in the same order.
                if (!CollectionUtils.equal(this.name, pathGroup.name) || this.offsetX != pathGroup.offsetX || this.offsetY != pathGroup.offsetY || this.scaleX != pathGroup.scaleX || this.scaleY != pathGroup.scaleY || this.skewX != pathGroup.skewX || this.skewY != pathGroup.skewY || this.rotation != pathGroup.rotation || !CollectionUtils.equal(this.labels, pathGroup.labels) || !this.children.equals(pathGroup.children)) {
                    return  false;
                }
                else {
                    return  true;
                }
            }
        }
        else {
            return  true;
        }
    }

    @Override
    public int hashCode() {
        // Starts from name.hashCode() * 31 and mixes in the seven floats through
        // HashUtils.mixFloat with factor 31, then adds labels and children. name, labels and
        // children must be non-null.
        int floats = HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(this.name.hashCode() * 31, 31, this.offsetX), 31, this.offsetY), 31, this.scaleX), 31, this.scaleY), 31, this.skewX), 31, this.skewY), 31, this.rotation);
        int withLabels = (this.labels.hashCode() + floats) * 31;
        return this.children.hashCode() + withLabels;
    }

    @Override
    public Iterator iterator() {
        // Children come in list order through MergedIterator's read-only mode, whose remove throws
        // UnsupportedOperationException.
        return new MergedIterator(this);
    }

    /**
     * Both lists are stored as passed, so later changes to them show through equals, hashCode and
     * iteration.
     */
    public PathGroup(String name, float offsetX, float offsetY, float scaleX, float scaleY, float skewX, float skewY, float rotation, List labels, ArrayList children) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.skewX = skewX;
        this.skewY = skewY;
        this.rotation = rotation;
        this.labels = labels;
        this.children = children;
    }
}
