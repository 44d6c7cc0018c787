package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

/** Reads a tar archive entry by entry; read gives the current entry's bytes. */
public final class ArchiveInputStream extends TarArchiveInputStream {
    public ArchiveInputStream(InputStream in) {
        super(in);
    }

    /** The next entry, or null at the end of the archive. */
    public ArchiveEntry nextEntry() throws IOException {
        TarArchiveEntry entry = getNextEntry();
        return entry == null ? null : new ArchiveEntry(entry.getName(), entry.isDirectory());
    }
}
