/*
 * Carries just the two comment counters, as a value type whose equals, hashCode and toString cover
 * both. The no-argument constructor goes through the mask constructor with mask 3, which has both
 * bits set, giving counts (0, 0).
 */
package app.comments2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CommentsStatisticsObjectProjected {
    private final int totalCommentsCount;
    private final int userCommentsCount;

    public CommentsStatisticsObjectProjected() {
        this(0, 0, 3, (DefaultConstructorMarker)null);
    }

    public CommentsStatisticsObjectProjected(int totalCommentsCount, int userCommentsCount) {
        this.totalCommentsCount = totalCommentsCount;
        this.userCommentsCount = userCommentsCount;
    }

    // Default-arguments constructor: each set bit of the mask replaces that argument with 0
    public CommentsStatisticsObjectProjected(int totalCommentsCount, int userCommentsCount, int mask, DefaultConstructorMarker marker) {
        // For mask 2 and arguments (5, 7), bit 1 is clear and bit 2 is set, so the result is (5,
        // 0); the marker argument is never read.
        this((mask & 1) != 0 ? 0 : totalCommentsCount, (mask & 2) != 0 ? 0 : userCommentsCount);
    }

    public final int getTotalCommentsCount() {
        return this.totalCommentsCount;
    }

    public final int getUserCommentsCount() {
        return this.userCommentsCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentsStatisticsObjectProjected)) {
            return false;
        } else {
            CommentsStatisticsObjectProjected that = (CommentsStatisticsObjectProjected)other;
            if (this.totalCommentsCount != that.totalCommentsCount) {
                return false;
            } else {
                return this.userCommentsCount == that.userCommentsCount;
            }
        }
    }

    public int hashCode() {
        // For counts (2, 3) the hash is 2 * 31 + 3 = 65.
        return this.totalCommentsCount * 31 + this.userCommentsCount;
    }

    public String toString() {
        return "CommentsStatisticsObjectProjected(totalCommentsCount=" + this.totalCommentsCount + ", userCommentsCount=" + this.userCommentsCount + ")";
    }
}
