/*
 * Pairs a list of feed items with a list of cards, both stored and returned as the same
 * references.
 */
package com.oblezo.domain.entity;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.List;

public class FeedCardItems {
    private List<FeedItem> feeds;
    private List<BasicCard> cards;

    public FeedCardItems(List<FeedItem> feeds, List<BasicCard> cards) {
        this.feeds = feeds;
        this.cards = cards;
    }

    public List<BasicCard> getCards() {
        return cards;
    }

    public List<FeedItem> getFeeds() {
        return feeds;
    }
}
