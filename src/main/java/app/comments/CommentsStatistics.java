package app.comments;

import app.comments2.CommentsStatisticsObjectProjected;

/**
 * The comment counts of one card, as the DAOs read them from `comments_statistics`
 * (`total_comments_count`, `user_comments_count`). The DAOs and mappers name this projection
 * {@code CommentsStatistics} (under {@code app.comments}, {@code comments} and {@code m3}); it is
 * {@link CommentsStatisticsObjectProjected}, which this name joins.
 */
public class CommentsStatistics extends CommentsStatisticsObjectProjected {

    public CommentsStatistics(int totalCommentsCount, int userCommentsCount) {
        super(totalCommentsCount, userCommentsCount);
    }
}
