package unnamed;

/**
 * How links are shown: url is the color (a ColorFormat value) of a link's text.
 */
public final class LinkData {
    public final long url;

    public LinkData(long url) {
        this.url = url;
    }
}
