/*
 * A success result that only passes its priority to ResultBase.
 */
package unnamed;

public final class SuccessResult extends ResultBase {
    public SuccessResult(int priority) {
        super(priority);
    }
}
