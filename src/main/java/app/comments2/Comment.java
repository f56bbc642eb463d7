/*
 * Holds one comment row as an immutable value, except for the generated guid. The DAO sets the
 * guid through setGuid after the row is inserted. Two getters are aliases that read the same field
 * as another getter, so callers that use either name get the same value. Equality, hashing and
 * toString cover all ten fields, guid included, so the same comment before and after insertion
 * compares unequal.
 */
package app.comments2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A comment kept in the {@code comment} table until it is sent; {@code guid} is the row id
 * ({@code INTEGER PRIMARY KEY AUTOINCREMENT}, 0 until inserted). {@link CommentDaoImpl} reads and
 * writes it; {@code resourceGuid} is the commented card, which the comment mappers call the entity guid.
 */
public final class Comment {
    private final int type;
    private final String taskGuid;
    private final String trainingGuid;
    private final String postGuid;
    private final String resourceGuid;
    private final String author;
    private final String authorAvatarUrl;
    private final String commentText;
    private final String specialCSV;
    /**
     * This is the only mutable field. Changing it while the object sits in a hash-based set or map
     * changes its hash and strands the entry.
     */
    private long guid;

    /**
     * guid is not a constructor parameter, so it keeps Java's default value until setGuid is
     * called.
     */
    public Comment(int type, String taskGuid, String trainingGuid, String postGuid, String resourceGuid,
                   String author, String authorAvatarUrl, String commentText, String specialCSV) {
        this.type = type;
        this.taskGuid = taskGuid;
        this.trainingGuid = trainingGuid;
        this.postGuid = postGuid;
        this.resourceGuid = resourceGuid;
        this.author = author;
        this.authorAvatarUrl = authorAvatarUrl;
        this.commentText = commentText;
        this.specialCSV = specialCSV;
    }

    public final int getType() {
        return this.type;
    }

    public final String getTaskGuid() {
        return this.taskGuid;
    }

    public final String getTrainingGuid() {
        return this.trainingGuid;
    }

    public final String getPostGuid() {
        return this.postGuid;
    }

    public final String getResourceGuid() {
        return this.resourceGuid;
    }

    /** The commented card: the same column as {@link #getResourceGuid()}. */
    public final String getEntityGuid() {
        return this.resourceGuid;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getAuthorAvatarUrl() {
        return this.authorAvatarUrl;
    }

    public final String getCommentText() {
        return this.commentText;
    }

    /** The comment text: the same column as {@link #getCommentText()}. */
    public final String getText() {
        return this.commentText;
    }

    public final String getSpecialCSV() {
        return this.specialCSV;
    }

    public final long getGuid() {
        return this.guid;
    }

    /**
     * Call this with the row id after insertion. Because equals and hashCode include guid, this
     * call changes the object's identity for collections.
     */
    public final void setGuid(long guid) {
        this.guid = guid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Comment)) {
            return false;
        }
        Comment that = (Comment) other;
        // The two primitives are compared first. The eight strings are then compared null-safely,
        // with Intrinsics.areEqual treating two nulls as equal and a null and a non-null as
        // different.
        return this.type == that.type
                && this.guid == that.guid
                && Intrinsics.areEqual(this.taskGuid, that.taskGuid)
                && Intrinsics.areEqual(this.trainingGuid, that.trainingGuid)
                && Intrinsics.areEqual(this.postGuid, that.postGuid)
                && Intrinsics.areEqual(this.resourceGuid, that.resourceGuid)
                && Intrinsics.areEqual(this.author, that.author)
                && Intrinsics.areEqual(this.authorAvatarUrl, that.authorAvatarUrl)
                && Intrinsics.areEqual(this.commentText, that.commentText)
                && Intrinsics.areEqual(this.specialCSV, that.specialCSV);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31: it starts from type, adds each string in
        // declaration order with null counted as 0, and finishes with Long.hashCode(guid). That
        // call XORs the high and low 32 bits. Example: type 2, every string null and guid 0 give 2
        // times 31 to the ninth power, wrapped to int on overflow.
        int result = this.type;
        result = result * 31 + (this.taskGuid == null ? 0 : this.taskGuid.hashCode());
        result = result * 31 + (this.trainingGuid == null ? 0 : this.trainingGuid.hashCode());
        result = result * 31 + (this.postGuid == null ? 0 : this.postGuid.hashCode());
        result = result * 31 + (this.resourceGuid == null ? 0 : this.resourceGuid.hashCode());
        result = result * 31 + (this.author == null ? 0 : this.author.hashCode());
        result = result * 31 + (this.authorAvatarUrl == null ? 0 : this.authorAvatarUrl.hashCode());
        result = result * 31 + (this.commentText == null ? 0 : this.commentText.hashCode());
        result = result * 31 + (this.specialCSV == null ? 0 : this.specialCSV.hashCode());
        return result * 31 + Long.hashCode(this.guid);
    }

    @Override
    public String toString() {
        return "Comment(type=" + this.type + ", taskGuid=" + this.taskGuid + ", trainingGuid=" + this.trainingGuid
                + ", postGuid=" + this.postGuid + ", resourceGuid=" + this.resourceGuid + ", author=" + this.author
                + ", authorAvatarUrl=" + this.authorAvatarUrl + ", commentText=" + this.commentText
                + ", specialCSV=" + this.specialCSV + ", guid=" + this.guid + ")";
    }
}
