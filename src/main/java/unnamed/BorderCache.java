/*
 * Holds four nullable, mutable references that belong together when drawing a border: a bitmap, a
 * canvas, a draw scope and an outline path. Equality, hashing and toString all work field by
 * field, so two caches holding the same four references (or the same nulls) compare equal.
 */
package unnamed;

public final class BorderCache {
    public BitmapImage imageBitmap = null;
    public DrawCanvas canvas = null;
    public CanvasScope canvasDrawScope = null;
    public OutlinePath borderPath = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderCache)) {
            return false;
        }
        BorderCache borderCache = (BorderCache) obj;
        return CollectionUtils.areEqual(this.imageBitmap, borderCache.imageBitmap) && CollectionUtils.areEqual(this.canvas, borderCache.canvas) && CollectionUtils.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope) && CollectionUtils.areEqual(this.borderPath, borderCache.borderPath);
    }

    @Override
    public final int hashCode() {
        // The hash is ((h(bitmap)*31 + h(canvas))*31 + h(scope))*31 + h(path), where a null field
        // counts as 0. The fields are public and mutable, so changing one also changes the hash of
        // a cache already stored in a hash set or map.
        BitmapImage bitmap = this.imageBitmap;
        int hash = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        DrawCanvas drawCanvas = this.canvas;
        int hash2 = (hash + (drawCanvas == null ? 0 : drawCanvas.hashCode())) * 31;
        CanvasScope scope = this.canvasDrawScope;
        int hash3 = (hash2 + (scope == null ? 0 : scope.hashCode())) * 31;
        OutlinePath path = this.borderPath;
        return hash3 + (path != null ? path.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ')';
    }
}
