package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A session's segment list, which grows while the session is recorded. */
public final class SessionSourceImpl implements SessionSource {
    private final List<AudioChunk> segments;

    public SessionSourceImpl(List<AudioChunk> segments) {
        this.segments = segments;
    }

    /** A copy of the segments so far, which later additions do not change. */
    public SessionSnapshot snapshot() {
        return new SessionSnapshot(new ArrayList<>(segments));
    }
}
