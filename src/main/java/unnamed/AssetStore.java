/*
 * Holds the inputs for building a SessionState and caches the last one built. The first
 * constructor stores transport, style, density, strategy and list, and ensureEngine rebuilds the
 * session from them when the ReadingDirection key changes or the cached session reports stale. The
 * second constructor stores an asset source, an SDK-dependent byte table as config, the name in
 * session and the file in items. Fields are typed Object, so each method casts them back and only
 * fits the constructor whose shapes it expects.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;

public final class AssetStore {

    public boolean ready;

    public final Object executor;

    public final Object source;

    public final Object items;

    public final Object config;

    public Object extra;

    public Object session;

    public Serializable cachedKey;

    public AssetStore(final Transport executor, final TextStyle source, final boolean ready, final Density density, final Strategy strategy, final List list) {

        this.ready = ready;

        this.executor = executor;
        this.source = source;
        this.config = density;
        this.extra = strategy;
        this.items = list;
    }

    public AssetStore(final AssetManager am, final Executor executor, final Source source, final String name, final File file) {

        this.ready = false;

        byte[] array;

        this.executor = executor;
        this.source = source;

        final int sdk = Build.VERSION.SDK_INT;

        // Picks the config table by API level: S and later get VERSION_S, P through R share
        // VERSION_P, and anything older leaves config null.
        if (sdk >= Build.VERSION_CODES.S) {

            array = AssetConstants.VERSION_S;

        } else if (sdk == Build.VERSION_CODES.R || sdk == Build.VERSION_CODES.Q) {

            array = AssetConstants.VERSION_P;

        } else if (sdk == Build.VERSION_CODES.P) {

            array = AssetConstants.VERSION_P;

        } else {

            array = null;
        }

        this.config = array;

        this.session = name;

        this.items = file;
    }

    public final void ensureEngine(final ReadingDirection handle) {

        SessionState sessionState = (SessionState) this.session;

        // Reuses the session only when the same handle object, compared by reference, was passed
        // last time and the session is not stale; on the first call session is still null, so a
        // session is always built.
        if ((sessionState != null) && handle == (ReadingDirection) cachedKey && !sessionState.isStale()) {
            this.session = sessionState;
            return;
        }
        cachedKey = handle;

        final Transport transport = (Transport) executor;

        // The style is resolved against the given direction on every rebuild, so a new handle
        // yields a new style.
        final TextStyle style = ModifierUtils.resolve(((TextStyle) source), handle);

        final Density density = (Density) config;

        List positional2 = (List) items;

        sessionState = new SessionState(transport, style, positional2, density, (Strategy) extra);

        session = sessionState;
    }

    public final FileInputStream openStream(final AssetManager manager, final String name) throws IOException {

        try {

            AssetFileDescriptor fd = (manager.openFd(name));

            return (fd.createInputStream());

        } catch (final FileNotFoundException ex) {

            String message = (ex.getMessage());

            // Only a FileNotFoundException whose message mentions compressed is reported to the
            // source; in every failing case the method returns null, which callers must check.
            if ((message != null) && (message.contains("compressed"))) {
                ((Source) source).onCompressed();
            }
            return null;
        }
    }

    /**
     * Hands an ExecutorTask built from the tag, the fixed value 2, this store and the payload to
     * the executor and returns without waiting for it.
     */
    public final void postMessage(final int tag, final Serializable data) {

        ((Executor) executor).execute(new ExecutorTask(tag, 2, this, data));
    }
}
