package unnamed;

/**
 * A comment on a class post: who wrote it and what.
 */
public final class Comment {

    private String ownerName;

    private String message;

    public final String getOwnerName() {
        return ownerName;
    }

    public final String getMessage() {
        return message;
    }
}
