package unnamed;

/**
 * A post on a class's activity board, with its like and comment counts and whether the student
 * likes it. The counts change in place when the class's live events arrive.
 */
public final class PostItem {

    private long id;

    private String message;

    private int likeCount;

    private int commentCount;

    private boolean liked;

    public final long getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }

    public final int getLikeCount() {
        return likeCount;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    /** Sets the comment count from an event's change; a count never goes below zero. */
    public final void updateCommentCount(int commentCount) {
        this.commentCount = Math.max(0, commentCount);
    }

    public final boolean isLiked() {
        return liked;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }
}
