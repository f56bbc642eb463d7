/*
 * Shows CaseCard items through the shared DefaultFeedViewHolder. The holder gets the inherited
 * event listener at creation, and at bind time it gets the payloads plus whether the SeenKeyStore
 * holds the item's card guid.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.DefaultFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.CaseCard;

import java.util.List;

public class CaseCardDelegate extends FeedCallbacks<List<FeedDataItem>> {
    private SeenKeyStore selectionTracker;

    public CaseCardDelegate(EventListener eventListener, SeenKeyStore selectionTracker) {
        super(eventListener);
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return DefaultFeedViewHolder.create(viewGroup, eventListener);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        // Only CaseCard and its subclasses match; items with no card give false here.
        return items.get(position).getBasicCard() instanceof CaseCard;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedDataItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> list) {
        // Binding happens only when a tracker was supplied at construction; otherwise the holder
        // is returned unbound.
        if (selectionTracker != null) {
            ((DefaultFeedViewHolder) viewHolder).bindFeedItem(items.get(position), list, this.selectionTracker.contains(items.get(position).getCardGuid()));
        }
    }
}
