/*
 * One training card as the DAO queries return it: the card's ids, the joined CardEntity, its media
 * and hashtag lists, a report state, the user's attempt count and comment statistics. The
 * constructor sets every field once. The getters return the stored references directly.
 */
package app.card.data;

import java.util.List;

import app.comments.CommentsStatistics;
import app.hashtag.TrainingHashTagObject;
import app.mediaquality.MediaQuality2;

public final class TrainingCard {

    private final String cardId;

    private final String taskId;

    private final String trainingId;

    /**
     * Null when the query's LEFT JOIN found no card row, meaning every card column was NULL.
     */
    private final CardEntity card;

    private List<MediaQuality2> media;

    /**
     * Holds the matching report's reportKey, which the queries only join when it contains
     * 'completed'. Null when there is no such report.
     */
    private String state;

    /**
     * Null when no user_exam_attempt row matched, so callers must not unbox it blindly.
     */
    private final Integer userAttemptsCount;

    private List<TrainingHashTagObject> hashTags;

    /**
     * observeCards always passes null here. streamCards passes null only when both comment counts
     * are NULL.
     */
    private CommentsStatistics comments;


    public TrainingCard(String cardId, String taskId, String trainingId,
                        CardEntity card, List<MediaQuality2> media, String state, Integer userAttemptsCount,
                        List<TrainingHashTagObject> hashTags, CommentsStatistics comments) {
        this.cardId = cardId;
        this.taskId = taskId;
        this.trainingId = trainingId;
        this.card = card;
        this.media = media;
        this.state = state;
        this.userAttemptsCount = userAttemptsCount;
        this.hashTags = hashTags;
        this.comments = comments;
    }

    public final CardEntity getCard() {
        return card;
    }

    public final String getCardId() {
        return cardId;
    }

    public final CommentsStatistics getComments() {
        return comments;
    }

    public final List<MediaQuality2> getMedia() {
        return media;
    }

    public final String getState() {
        return state;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final String getTrainingId() {
        return trainingId;
    }

    public final Integer getUserAttemptsCount() {
        return userAttemptsCount;
    }
}
