/*
 * Holds two Value references, both fixed when the pair is built.
 */
package unnamed;

public final class ValuePair {
    public final Value first;
    public final Value second;

    public ValuePair(Value first, Value second) {
        this.first = first;
        this.second = second;
    }
}
