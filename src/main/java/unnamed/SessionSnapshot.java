/*
 * Holds the segments that SessionSourceImpl.snapshot copied at one moment.
 */
package unnamed;

import java.util.List;

public final class SessionSnapshot {
    public final List<AudioChunk> segments;

    public SessionSnapshot(List<AudioChunk> segments) {
        this.segments = segments;
    }
}
