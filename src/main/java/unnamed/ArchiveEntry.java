package unnamed;

/** One entry of an archive: its path inside the archive, and whether it is a folder. */
public final class ArchiveEntry {
    public final String name;
    private final boolean directory;

    public ArchiveEntry(String name, boolean directory) {
        this.name = name;
        this.directory = directory;
    }

    public boolean isDirectory() {
        return directory;
    }
}
