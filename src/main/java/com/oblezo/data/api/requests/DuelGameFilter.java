/*
 * Supplies fixed JSON filter strings for duel games: either the finished states or the in-progress
 * state, as ready-made text rather than objects.
 */
package com.oblezo.data.api.requests;

public final class DuelGameFilter {

    private DuelGameFilter() {
    }

    private static final String STATE_COMPLETED = "{\"state\":[\"completed\",\"draw\", \"expired\"]}";
    private static final String STATE_IN_COMPLETED = "{\"state\":[\"in_progress\"]}";

    public static String completed() {
        return STATE_COMPLETED;
    }

    public static String inCompleted() {
        return STATE_IN_COMPLETED;
    }
}
