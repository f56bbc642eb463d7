package app.comments2;

import java.util.List;

import io.reactivex.Flowable;

public interface CommentsStatisticsDao {

    void insertAll(List<CommentsStatisticsObject> stat);

    void insert(CommentsStatisticsObject obj);

    /**
     * Returns the number of rows changed. 0 means no row matched all four ids.
     */
    int updateCounts(String cardId,String postId,String trainingId,String taskId);

    /**
     * Adds one to both counters of the matching row. If none exists, it creates the row with both
     * set to 1.
     */
    void incrementCommentCounts(String cardId, String postId, String trainingId, String taskId);

    /**
     * Deletes the rows that have a training id but no task id.
     */
    void deleteAll();

    Flowable<CommentsStatisticsObject> observeStatistics(String cardId, String postId, String trainingId, String taskId);
}
