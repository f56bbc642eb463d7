/*
 * Shows a test card in the feed, using the shared CardViewHolder with the default feed layout, the
 * test tag text and a blue chip background.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import logging.Logger;

public final class TestCardViewHolder extends CardViewHolder {

    private TestCardViewHolder(View card, FeedCallbacks.EventListener listener) {
        super(card, listener);
    }

    @Override
    protected int getTypeTextRes() {
        return ru.oblezo.bmwstart.R.string.tag_test;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return ru.oblezo.bmwstart.R.drawable.shape_chip_blue;
    }

    /**
     * Logs the parent view group, then inflates without attaching, because RecyclerView adds the
     * item view itself.
     */
    public static TestCardViewHolder create(ViewGroup viewGroup, FeedCallbacks.EventListener listener) {
        Logger.log("Sherlock, TestViewHolder: create, viewGroup %1$s", viewGroup.toString());
        View card = LayoutInflater.from(viewGroup.getContext()).inflate(ru.oblezo.bmwstart.R.layout.al_item_feed_default, viewGroup, false);
        return new TestCardViewHolder(card, listener);
    }
}
