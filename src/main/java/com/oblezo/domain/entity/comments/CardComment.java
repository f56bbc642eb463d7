/*
 * Carries one card comment: its text, author data, creation time as a string, and the guids of the
 * entity, task, training and post it is attached to. The five-argument constructor fills only the
 * text and the link guids, leaving commentGuid, author, avatar and createdAt null. Of these, only
 * author can be set later, through setAuthor. equals and hashCode are not overridden, so two
 * comments with equal fields are still distinct objects.
 */
package com.oblezo.domain.entity.comments;

public class CardComment {

    private final String commentGuid;
    private final String avatar;
    private final String text;
    private final String entityGuid;
    private final String createdAt;
    private final String taskGuid;
    private final String trainingGuid;
    private final String postGuid;
    /**
     * The only non-final field, so it is the one value that can change after construction.
     */
    private String author;

    /**
     * Delegates to the full constructor with nulls in the commentGuid, author, avatar and
     * createdAt slots. Note that the full constructor takes its arguments in a different order,
     * with text fourth and entityGuid fifth.
     */
    public CardComment(String text, String entityGuid, String taskGuid, String trainingGuid, String postGuid) {
        this(null, null, null, text, entityGuid,
                null, taskGuid, trainingGuid, postGuid);
    }

    public CardComment(String commentGuid, String author, String avatar, String text,
                       String entityGuid, String createdAt, String taskGuid,
                       String trainingGuid, String postGuid) {
        this.commentGuid = commentGuid;
        this.author = author;
        this.avatar = avatar;
        this.text = text;
        this.entityGuid = entityGuid;
        this.createdAt = createdAt;
        this.taskGuid = taskGuid;
        this.trainingGuid = trainingGuid;
        this.postGuid = postGuid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText() {
        return text;
    }

    public String getCommentGuid() {
        return commentGuid;
    }

    public String getEntityGuid() {
        return entityGuid;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTaskGuid() {
        return taskGuid;
    }

    public String getTrainingGuid() {
        return trainingGuid;
    }

    public String getPostGuid() {
        return postGuid;
    }

    /**
     * Prints every field, with null values shown as the word null.
     */
    @Override
    public String toString() {
        return "CardComment{" +
                "commentGuid='" + commentGuid + '\'' +
                ", author='" + author + '\'' +
                ", avatar='" + avatar + '\'' +
                ", text='" + text + '\'' +
                ", entityGuid='" + entityGuid + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", taskGuid='" + taskGuid + '\'' +
                ", trainingGuid='" + trainingGuid + '\'' +
                ", postGuid='" + postGuid + '\'' +
                '}';
    }
}
