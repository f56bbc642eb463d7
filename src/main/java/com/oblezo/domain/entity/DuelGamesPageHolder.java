/*
 * A PageDataHolder whose data is the list of DuelGameItem entries for one page of duel games.
 */
package com.oblezo.domain.entity;

import java.util.List;

public class DuelGamesPageHolder extends PageDataHolder<List<DuelGameItem>> {
    public DuelGamesPageHolder(int currentPage, int totalPages, List<DuelGameItem> data) {
        super(currentPage, totalPages, data);
    }
}
