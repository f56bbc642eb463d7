/*
 * An immutable row tying one hashtag to its parent card at a given position. Construction rejects
 * a null parentId or hashTag, and equality and hashing use all three fields.
 */
package app.hashtag;

import kotlin.jvm.internal.Intrinsics;

/** A row of the `card_hashtag` table: one hashtag of a card, at its position. */
public final class CardHashTagObject {
    private final String parentId;
    private final String hashTag;
    private final int position;

    public CardHashTagObject(String parentId, String hashTag, int position) {
        // Throws a NullPointerException that names the parameter when it is null. This is what
        // lets hashCode call hashCode on both strings without null guards.
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(hashTag, "hashTag");
        this.parentId = parentId;
        this.hashTag = hashTag;
        this.position = position;
    }

    public final String getHashTag() {
        return hashTag;
    }

    public final String getParentId() {
        return parentId;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardHashTagObject)) {
            return false;
        }
        CardHashTagObject that = (CardHashTagObject) other;
        return Intrinsics.areEqual(this.parentId, that.parentId)
                && Intrinsics.areEqual(this.hashTag, that.hashTag)
                && this.position == that.position;
    }

    @Override
    public int hashCode() {
        // Example: a parentId hash p, a hashTag hash h and position 2 give (p * 31 + h) * 31 + 2;
        // int overflow wraps around silently.
        return (this.parentId.hashCode() * 31 + this.hashTag.hashCode()) * 31 + this.position;
    }

    @Override
    public String toString() {
        return "CardHashTagObject(parentId=" + this.parentId + ", hashTag=" + this.hashTag + ", position=" + this.position + ")";
    }
}
