/*
 * Shows a timeline card in the feed, using the shared CardViewHolder with the same default layout
 * as the test card but the timeline tag and a yellow chip.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

public final class TimelineCardViewHolder extends CardViewHolder {

    private TimelineCardViewHolder(View card, FeedCallbacks.EventListener listener) {
        super(card, listener);
    }

    @Override
    protected int getTypeTextRes() {
        return ru.oblezo.bmwstart.R.string.tag_timeline;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return ru.oblezo.bmwstart.R.drawable.shape_chip_yellow;
    }

    /**
     * Inflated without attaching, because RecyclerView adds item views to the parent itself.
     */
    public static TimelineCardViewHolder create(ViewGroup viewGroup, FeedCallbacks.EventListener listener) {
        View card = LayoutInflater.from(viewGroup.getContext()).inflate(ru.oblezo.bmwstart.R.layout.al_item_feed_default, viewGroup, false);
        return new TimelineCardViewHolder(card, listener);
    }
}
