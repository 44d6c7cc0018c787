package unnamed;

import java.io.Serializable;

/** Hears how writing a profile from the app's assets went. */
public interface Source {
    /** The asset is stored compressed in the APK, so it cannot be opened as a file. */
    void onCompressed();

    void onResult(int code, Serializable data);
}
