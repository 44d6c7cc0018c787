package unnamed;

public final class ChannelCloser {
    private ChannelCloser() {
    }
}
