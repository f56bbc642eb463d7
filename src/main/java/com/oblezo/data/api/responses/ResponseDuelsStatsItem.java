/*
 * The user's duel counters, read by Gson from the snake_case keys in the annotations.
 */
package com.oblezo.data.api.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseDuelsStatsItem {

    /**
     * Primitive ints: a key absent from the response leaves its count at 0, so a missing count
     * cannot be told apart from a real zero.
     */
    @SerializedName("games_count")
    private int gamesCount;

    @SerializedName("draw_count")
    private int drawCount;

    @SerializedName("expired_count")
    private int expiredCount;

    @SerializedName("in_progress_count")
    private int inProgressCount;

    @SerializedName("win_count")
    private int winCount;

    @SerializedName("lose_count")
    private int loseCount;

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
