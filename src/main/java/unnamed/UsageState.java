package unnamed;

/** Where a child was measured last. */
public enum UsageState {
    InLayoutBlock,
    NotUsed
}
