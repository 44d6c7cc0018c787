package unnamed;

/**
 * A value that CallbackLambda kind 0 pairs with another and publishes.
 */
public interface Value {
}
