package unnamed;

import java.util.List;

/**
 * A list's scroll position: the index of the first visible item and its offset. SAVER keeps both
 * across a saved state.
 */
public final class RepeatAction {
    public static final DelayUnit SAVER = new DelayUnit(new ArgDispatcher(10, (byte) 0), 24,
            saved -> new RepeatAction((Integer) ((List) saved).get(0), (Integer) ((List) saved).get(1)));

    private int index;
    private int offset;

    public RepeatAction(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }

    /** Moves to the item at index, at its start. */
    public void seek(int index) {
        this.index = index;
        this.offset = 0;
    }

    public static void seekOn(RepeatAction action, int index) {
        action.seek(index);
    }
}
