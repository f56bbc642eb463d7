/*
 * Immutable value for one row of the user_exam_attempt table: four identifiers naming a card,
 * post, training and task, plus an attempt count. equals compares all five fields, using
 * null-aware Intrinsics.areEqual for the strings, and hashCode folds the same five fields together
 * with multiplier 31.
 */
package app.exam.db;

import kotlin.jvm.internal.Intrinsics;

public final class UserExamAttempt {
    private final String cardId;
    private final String postId;
    private final String trainingId;
    private final String taskId;
    private final int attemptsCount;

    /**
     * The attemptNumber argument is stored as attemptsCount and is what getAttemptsCount returns.
     */
    public UserExamAttempt(String cardId, String postId, String trainingId, String taskId, int attemptNumber) {
        this.cardId = cardId;
        this.postId = postId;
        this.trainingId = trainingId;
        this.taskId = taskId;
        this.attemptsCount = attemptNumber;
    }

    public final int getAttemptsCount() {
        return this.attemptsCount;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final String getTrainingId() {
        return this.trainingId;
    }

    /**
     * Two attempts are equal only when all four identifiers match, including both being null, and
     * the counts are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserExamAttempt)) {
            return false;
        } else {
            UserExamAttempt attempt = (UserExamAttempt) other;
            if (!Intrinsics.areEqual(this.cardId, attempt.cardId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postId, attempt.postId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trainingId, attempt.trainingId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.taskId, attempt.taskId)) {
                return false;
            } else {
                return this.attemptsCount == attempt.attemptsCount;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, in the
        // order card, post, training, task and count, so swapping two identifiers changes the
        // result.
        int result = ((((this.cardId.hashCode() * 31 + this.postId.hashCode()) * 31 + this.trainingId.hashCode()) * 31) + this.taskId.hashCode()) * 31 + Integer.hashCode(this.attemptsCount);
        return result;
    }

    @Override
    public String toString() {
        // The printed label is UserExamAttemptObject, followed by every field in declaration
        // order.
        return "UserExamAttemptObject(cardId=" + this.cardId + ", postId=" + this.postId + ", trainingId=" + this.trainingId + ", taskId=" + this.taskId + ", attemptsCount=" + this.attemptsCount + ")";
    }
}
