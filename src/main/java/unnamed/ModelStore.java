package unnamed;

import java.io.File;

/**
 * Where the speech model lives. It counts as downloaded when each file the recognizer loads is
 * present and not empty, the same test ModelDownload applies before moving a model into place.
 */
public final class ModelStore {
    private static final String[] FILE_NAMES = {
        "encoder-epoch-99-avg-1.int8.onnx", "decoder-epoch-99-avg-1.int8.onnx", "joiner-epoch-99-avg-1.int8.onnx", "tokens.txt"
    };

    public final File modelDir;

    public ModelStore(File modelDir) {
        this.modelDir = modelDir;
    }

    public boolean isDownloaded() {
        for (String name : FILE_NAMES) {
            File file = new File(modelDir, name);
            if (!file.isFile() || file.length() == 0L) {
                return false;
            }
        }
        return true;
    }
}
