/*
 * Holds the duel statistics row as an immutable value: six counters set once in the constructor.
 * Equality and hashing use all six, so two snapshots with the same counts compare equal.
 */
package app.duel;

/**
 * The one row of the `duels_stats` table: the user's duel counts as last fetched from the server
 * (the entity the schema names {@code com.oblezo.data.persistent.duels.DuelsStatsObject}).
 */
public final class DuelsStatsEntity {

    private final int gamesCount;
    private final int drawCount;
    private final int expiredCount;
    private final int inProgressCount;
    private final int winCount;
    private final int loseCount;

    /**
     * The argument order is games, draw, expired, in progress, win, lose. All six are ints, so
     * swapping two of them still compiles.
     */
    public DuelsStatsEntity(int gamesCount, int drawCount, int expiredCount, int inProgressCount, int winCount, int loseCount) {
        this.gamesCount = gamesCount;
        this.drawCount = drawCount;
        this.expiredCount = expiredCount;
        this.inProgressCount = inProgressCount;
        this.winCount = winCount;
        this.loseCount = loseCount;
    }

    public int getGamesCount() {
        return gamesCount;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public int getInProgressCount() {
        return inProgressCount;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getLoseCount() {
        return loseCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DuelsStatsEntity)) {
            return false;
        }
        DuelsStatsEntity that = (DuelsStatsEntity) other;
        // All six counters must match. None of them is derived from the others here.
        return gamesCount == that.gamesCount && drawCount == that.drawCount && expiredCount == that.expiredCount
                && inProgressCount == that.inProgressCount && winCount == that.winCount && loseCount == that.loseCount;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the six ints into one array and combines them. It uses the same
        // fields as equals, so the two stay consistent.
        return java.util.Objects.hash(gamesCount, drawCount, expiredCount, inProgressCount, winCount, loseCount);
    }

    @Override
    public String toString() {
        return "DuelsStatsObject(gamesCount=" + gamesCount + ", drawCount=" + drawCount + ", expiredCount=" + expiredCount
                + ", inProgressCount=" + inProgressCount + ", winCount=" + winCount + ", loseCount=" + loseCount + ")";
    }
}
