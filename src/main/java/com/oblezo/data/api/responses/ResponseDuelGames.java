/*
 * Holds a list of ResponseDuelGameItem by reference without copying it, so the caller's later
 * changes to that list show through getData().
 */
package com.oblezo.data.api.responses;

import java.util.List;

public class ResponseDuelGames {
    private final List<ResponseDuelGameItem> data;

    public ResponseDuelGames(List<ResponseDuelGameItem> data) {
        this.data = data;
    }

    public List<ResponseDuelGameItem> getData() {
        return this.data;
    }
}
