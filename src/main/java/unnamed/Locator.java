package unnamed;

/**
 * Finds where the character sequence (an emoji, say) that covers an index starts; -1 when it
 * knows none there.
 */
public interface Locator {
    int offsetBefore(String text, int index);
}
