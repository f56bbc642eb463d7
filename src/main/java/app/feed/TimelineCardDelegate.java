/*
 * Displays TimelineCard items as TimelineCardViewHolder rows built with the inherited event
 * listener. Each bind passes the item's change payloads and whether the SeenKeyStore already holds
 * its card guid.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.TimelineCardViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.TimelineCard;

import java.util.List;

public class TimelineCardDelegate extends FeedCallbacks<List<FeedDataItem>> {

    /**
     * Looked up on every bind with the item's card guid, not the guid used to diff items.
     */
    private SeenKeyStore selectionTracker;

    public TimelineCardDelegate(EventListener eventListener, SeenKeyStore selectionTracker) {
        super(eventListener);

        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return TimelineCardViewHolder.create(viewGroup, eventListener);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {

        return items.get(position).getBasicCard() instanceof TimelineCard;
    }

    /**
     * The cast relies on the manager handing this delegate only the holders its own
     * onCreateViewHolder made.
     */
    @Override
    protected void onBindViewHolder(
            @NonNull List<FeedDataItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> list
    ) {

        ((TimelineCardViewHolder) holder).bindFeedItem(items.get(position), list,
                selectionTracker.contains(items.get(position).getCardGuid()));
    }
}
