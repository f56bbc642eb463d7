/*
 * Holds one DuelGameItem given at construction and returns that same reference from getItem; the
 * field never changes.
 */
package com.oblezo.delivery.screens.duels;

import com.oblezo.domain.entity.DuelGameItem;

public class DuelGameItemWrapper{

    private final DuelGameItem item;

    public DuelGameItemWrapper(DuelGameItem item) {
        this.item = item;
    }

    public DuelGameItem getItem() {
        return item;
    }
}
