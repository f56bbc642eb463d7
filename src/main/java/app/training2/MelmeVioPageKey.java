/*
 * Immutable value holding a category id, an offset and an optional next offset, with equality,
 * hashing and text all built from those three fields. The nullable nextOffset sits beside the
 * plain int offset, so a key can exist without a following position.
 */
package app.training2;

public final class MelmeVioPageKey {
    private final String categoryId;
    private final int offset;
    private final Integer nextOffset;

    /**
     * Each key is fixed at construction; there are no setters, so a key used in a hash-based
     * collection keeps the same hash.
     */
    public MelmeVioPageKey(String categoryId, int offset, Integer nextOffset) {
        xl.Intrinsics.g(categoryId, "categoryId");
        this.categoryId = categoryId;
        this.offset = offset;
        this.nextOffset = nextOffset;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final Integer getNextOffset() {
        return this.nextOffset;
    }

    public final int getOffset() {
        return this.offset;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MelmeVioPageKey)) {
            return false;
        }

        MelmeVioPageKey o2 = (MelmeVioPageKey) other;
        return xl.Intrinsics.b(this.categoryId, o2.categoryId) &&
                this.offset == o2.offset &&
                xl.Intrinsics.b(this.nextOffset, o2.nextOffset);
    }

    public int hashCode() {
        // Fields are folded with multiplier 31 in declaration order, for example a category hash
        // h, offset 2 and a null nextOffset give (31*h + 2)*31 + 0.
        int result = this.categoryId.hashCode();
        result = 31 * result + this.offset;
        // A null nextOffset contributes 0, the same as an Integer holding 0, so those two keys
        // share a hash.
        return 31 * result + (this.nextOffset == null ? 0 : this.nextOffset.hashCode());
    }

    public String toString() {
        return "MelmeVioPageKeyObject(categoryId=" + this.categoryId +
                ", offset=" + this.offset +
                ", nextOffset=" + this.nextOffset + ")";
    }
}
