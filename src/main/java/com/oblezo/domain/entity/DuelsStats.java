/*
 * Immutable set of duel totals: games, draws, expired, in-progress, wins and losses, each passed
 * in as given. No field is computed from another here, so the constructor does not check that the
 * parts add up to gamesCount.
 */
package com.oblezo.domain.entity;

public class DuelsStats {
    private final int gamesCount;
    private final int drawCount;
    private final int expiredCount;
    private final int inProgressCount;
    private final int winCount;
    private final int loseCount;

    public DuelsStats(int gamesCount, int drawCount, int expiredCount, int inProgressCount, int winCount, int loseCount) {
        this.gamesCount = gamesCount;
        this.drawCount = drawCount;
        this.expiredCount = expiredCount;
        this.inProgressCount = inProgressCount;
        this.winCount = winCount;
        this.loseCount = loseCount;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public int getGamesCount() {
        return gamesCount;
    }

    public int getInProgressCount() {
        return inProgressCount;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public int getWinCount() {
        return winCount;
    }
}
