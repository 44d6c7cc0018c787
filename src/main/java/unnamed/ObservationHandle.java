package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Knows the attached nodes that observe it. */
public final class ObservationHandle {
    public final Set<ObserverNode> observers = new LinkedHashSet<>();
}
