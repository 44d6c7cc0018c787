package unnamed;

/** The state a ComposeLambdaWrapper hands to its content. */
public class StateValue {
}
