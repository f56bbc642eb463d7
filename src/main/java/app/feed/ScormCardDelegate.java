/*
 * Renders ScormCard items with TagFeedViewHolder rows created through its factory and the
 * inherited event listener. Each bind passes the item's payloads and whether the SeenKeyStore
 * already holds its card guid.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.TagFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.ScormCard;

import java.util.List;

public final class ScormCardDelegate extends FeedCallbacks<List<FeedDataItem>> {

    /**
     * Final and set once, then used by every bind this delegate performs.
     */
    private final SeenKeyStore selectionTracker;

    public ScormCardDelegate(final EventListener eventListener, final SeenKeyStore selectionTracker) {
        super(eventListener);
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
        return TagFeedViewHolder.FACTORY.create(parent, this.eventListener);
    }

    @Override
    protected boolean isForViewType(final List<FeedDataItem> items, final int position) {
        // Only ScormCard and its subclasses are claimed; card-less items are not.
        return items.get(position).getBasicCard() instanceof ScormCard;
    }

    @Override
    protected void onBindViewHolder(@NonNull final List<FeedDataItem> items,
                                    final int position,
                                    @NonNull final RecyclerView.ViewHolder holder,
                                    @NonNull final List<Object> payloads) {
        // The item is read once and reused for both the bind and the store lookup.
        final FeedDataItem feedDataItem = items.get(position);
        ((TagFeedViewHolder) holder).bindFeedItem(feedDataItem, payloads, this.selectionTracker.contains(feedDataItem.getCardGuid()));
    }
}
