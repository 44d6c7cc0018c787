/*
 * Three named outcomes of a traversal step: continue, skip subtree, cancel.
 */
package unnamed;

public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
