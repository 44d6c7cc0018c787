package unnamed;

public final class ChannelFactory {
    private ChannelFactory() {
    }
}
