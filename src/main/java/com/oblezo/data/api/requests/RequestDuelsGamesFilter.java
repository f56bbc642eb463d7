/*
 * Wraps a list of duel game ids, held by reference rather than copied.
 */
package com.oblezo.data.api.requests;

import java.util.List;

public class RequestDuelsGamesFilter {

    private final List<String> id;

    public RequestDuelsGamesFilter(List<String> id) {
        this.id = id;
    }

    public List<String> getId() {
        return id;
    }
}
