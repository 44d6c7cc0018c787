/*
 * Holds a fixed anchor point made of a direction, an offset and a selectable id, and compares and
 * hashes by all three values.
 */
package unnamed;

public final class AnchorInfo {
    public final Direction direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(Direction direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    /**
     * Returns true at once for the same instance; otherwise the argument must be an AnchorInfo
     * whose direction is the same reference and whose offset and id are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AnchorInfo) {
                AnchorInfo other = (AnchorInfo) obj;
                if (this.direction != other.direction) {
                    return false;
                }
                if (this.offset != other.offset) {
                    return false;
                }
                if (this.selectableId != other.selectableId) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the direction hash times 31 and folds in the offset through HashCodes.add, then
     * adds the id's Long.hashCode, so equal anchors give equal hashes.
     */
    public int hashCode() {
        int i = this.direction.hashCode() * 31;
        int hashCode = HashCodes.add(this.offset, i, 31);
        return Long.hashCode(this.selectableId) + hashCode;
    }

    public String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }
}
