package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Publishes download progress: kind 1 sets the download's state to the bytes read so far against
 * the total (-1 when the size is unknown).
 */
public final class ProgressCallback implements Function1 {
    public final ModelDownload download;
    public final long total;

    public ProgressCallback(ModelDownload download, long total, int kind) {
        this.download = download;
        this.total = total;
    }

    @Override
    public Object invoke(Object bytesRead) {
        download.state.updateState(null, new Progress((Long) bytesRead, total));
        return Unit.INSTANCE;
    }
}
