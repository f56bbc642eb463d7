/*
 * Holds one immutable row of comment statistics, four ids and two counters, as
 * CommentsStatisticsDaoImpl reads and writes it. The constructor throws on a null id through
 * Kotlin's parameter checks. equals, hashCode and toString cover all six fields.
 */
package app.comments2;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsStatisticsObject {
    private final String cardId;
    private final String postId;
    private final String trainingId;
    private final String taskId;
    private final int totalCommentsCount;
    private final int userCommentsCount;

    /**
     * Each null id throws before any field is set, so a row read from the database must have all
     * four ids present, or building the object fails.
     */
    public CommentsStatisticsObject(String cardId, String postId, String trainingId, String taskId, int totalCommentsCount, int userCommentsCount) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(trainingId, "trainingId");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.cardId = cardId;
        this.postId = postId;
        this.trainingId = trainingId;
        this.taskId = taskId;
        this.totalCommentsCount = totalCommentsCount;
        this.userCommentsCount = userCommentsCount;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final String getTaskId() {return taskId;}

    public final int getTotalCommentsCount() {
        return this.totalCommentsCount;
    }

    public final int getUserCommentsCount() {
        return this.userCommentsCount;
    }

    public final String getTrainingId() {
        return this.trainingId;
    }

    /**
     * Ids are compared with Intrinsics.areEqual and counters with ==, so objects with the same ids
     * but counts (2, 1) and (1, 2) are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentsStatisticsObject)) {
            return false;
        } else {
            CommentsStatisticsObject that = (CommentsStatisticsObject)other;
            if (!Intrinsics.areEqual(this.cardId, that.cardId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postId, that.postId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trainingId, that.trainingId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.taskId, that.taskId)) {
                return false;
            } else if (this.totalCommentsCount != that.totalCommentsCount) {
                return false;
            } else {
                return this.userCommentsCount == that.userCommentsCount;
            }
        }
    }

    public int hashCode() {
        // Calls hashCode on each id directly, which the constructor's null checks allow. Fields
        // are folded in the same order as equals, each step multiplying by 31 and adding the next
        // hash or counter.
        return ((((this.cardId.hashCode() * 31 + this.postId.hashCode()) * 31 + this.trainingId.hashCode()) * 31 + this.taskId.hashCode()) * 31 + this.totalCommentsCount) * 31 + this.userCommentsCount;
    }

    public String toString() {
        return "CommentsStatisticsObject(cardId=" + this.cardId + ", postId=" + this.postId + ", trainingId=" + this.trainingId + ", taskId=" + this.taskId + ", totalCommentsCount=" + this.totalCommentsCount + ", userCommentsCount=" + this.userCommentsCount + ")";
    }
}
