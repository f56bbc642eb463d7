package likes;

/**
 * The like state of one duel or feed post: its cached count and flag, joined with the like the
 * user made and has not sent yet ({@code isSent}/{@code isAdd} are null when there is none).
 */
public final class LikeState {

    private final boolean liked;
    private final int likesCount;
    private final Boolean isSent;
    private final Boolean isAdd;

    public LikeState(boolean liked, int likesCount, Boolean isSent, Boolean isAdd) {
        this.liked = liked;
        this.likesCount = likesCount;
        this.isSent = isSent;
        this.isAdd = isAdd;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public Boolean isSent() {
        return isSent;
    }

    public Boolean isAdd() {
        return isAdd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LikeState)) {
            return false;
        }
        LikeState other = (LikeState) o;
        return liked == other.liked && likesCount == other.likesCount
                && java.util.Objects.equals(isSent, other.isSent) && java.util.Objects.equals(isAdd, other.isAdd);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(liked, likesCount, isSent, isAdd);
    }

    @Override
    public String toString() {
        return "LikeState(isLiked=" + liked + ", likesCount=" + likesCount + ", isSent=" + isSent + ", isAdd=" + isAdd + ")";
    }
}
