package unnamed;

/**
 * A file attached to a post, at its URL.
 */
public final class Attachment {

    private String url;

    public final String getUrl() {
        return url;
    }
}
