package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state of one part of a screen: whether it is visible, whether it is active, and the content
 * it shows, if any.
 */
public final class StateHolder {
    public final MutableStateFlow<Boolean> visibility = StateFlowKt.MutableStateFlow(false);
    public boolean active;
    public ContentItem content;

    public boolean isVisible() {
        return visibility.getValue();
    }

    public ContentItem content() {
        return content;
    }
}
