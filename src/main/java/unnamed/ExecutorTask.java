package unnamed;

import java.io.Serializable;

/** Work run on an executor; kind 2 hands an asset store's result code and data to its source. */
public final class ExecutorTask implements Runnable {
    public final int tag;
    public final int kind;
    public final Object owner;
    public final Serializable data;

    public ExecutorTask(int tag, int kind, Object owner, Serializable data) {
        this.tag = tag;
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        ((Source) ((AssetStore) owner).source).onResult(tag, data);
    }
}
