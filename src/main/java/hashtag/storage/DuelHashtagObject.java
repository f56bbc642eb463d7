/*
 * Immutable value for one duel hashtag row: the owning duel's id, the tag text and its position in
 * the duel's tag list. Equality and hash code use all three fields, so two objects match only when
 * id, tag and position are all equal.
 */
package hashtag.storage;

import kotlin.jvm.internal.Intrinsics;

public final class DuelHashtagObject {
    private final String parentId;
    private final String hashTag;
    private final int position;

    /**
     * Rejects a null parentId or hashTag with an exception from the Kotlin null check; position is
     * stored as given, with no range check.
     */
    public DuelHashtagObject(String parentId, String hashTag, int position) {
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DuelHashtagObject)) {
            return false;
        }
        DuelHashtagObject that = (DuelHashtagObject) other;
        if (!Intrinsics.areEqual(this.parentId, that.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hashTag, that.hashTag)) {
            return false;
        }
        return this.position == that.position;
    }

    /**
     * Combines the fields in declaration order with multiplier 31, using the same fields as equals
     * so equal objects hash alike.
     */
    public int hashCode() {
        int result = this.parentId.hashCode();
        return (((result * 31) + this.hashTag.hashCode()) * 31) + this.position;
    }

    public String toString() {
        return "DuelHashTagObject(parentId=" + this.parentId + ", hashTag=" + this.hashTag + ", position=" + this.position + ")";
    }
}
