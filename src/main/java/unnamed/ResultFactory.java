package unnamed;

/** Kind 21 makes a list position at the start: index 0, offset 0. */
public final class ResultFactory implements Thunk {
    public final int kind;

    public ResultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object compute() {
        return new RepeatAction(0, 0);
    }
}
