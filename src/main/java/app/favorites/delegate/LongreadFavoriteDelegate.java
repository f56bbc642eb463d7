/*
 * Shows favorite posts whose feed item holds a LongreadCard. a(...) checks for a POST entry
 * carrying that card class, c(...) creates a LongreadFeedViewHolder tied to the inherited event
 * listener, and b(...) fully rebinds the feed item with a flag saying whether the tracker holds
 * its card guid. The payloads handed to b(...) are ignored, so every bind redraws the whole card.
 */
package app.favorites.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;
import app.feed.cards.LongreadFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.cards.LongreadCard;

import java.util.List;

import xl.k_2;

public final class LongreadFavoriteDelegate extends FeedCallbacks<List<FavoriteDataItem>> {
    /**
     * Read-only lookup set; b(...) asks it whether a given card guid is contained.
     */
    private final SeenKeyStore tracker;

    public LongreadFavoriteDelegate(FeedCallbacks.EventListener eventListener, SeenKeyStore tracker) {
        super(eventListener);
        k_2.g(eventListener, "eventListener");
        k_2.g(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    protected RecyclerView.ViewHolder c(ViewGroup parent) {
        k_2.g(parent, "parent");
        LongreadFeedViewHolder longreadHolder = LongreadFeedViewHolder.create(parent, eventListener);
        k_2.f(longreadHolder, "create(parent, eventListener)");
        return longreadHolder;
    }

    @Override
    protected boolean a(List<FavoriteDataItem> items, int position) {
        k_2.g(items, "items");
        FavoriteDataItem item = items.get(position);
        IFavoritable.Type type = IFavoritable.Type.POST;
        if (item.getFavoriteItem().getType() == type) {
            FeedDataItem feedDataItem = item.getFeedDataItem();
            // Both a missing feed item and a card of another class give false, so those entries
            // are left to other delegates in the list.
            if ((feedDataItem != null ? feedDataItem.getBasicCard() : null) instanceof LongreadCard) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b(List<FavoriteDataItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        k_2.g(items, "items");
        k_2.g(holder, "holder");
        k_2.g(payloads, "payloads");
        // The holder is used as a plain CardViewHolder after the cast; the cast only checks that
        // c(...) made it.
        CardViewHolder cardHolder = (LongreadFeedViewHolder) holder;
        FeedDataItem feedDataItem = items.get(position).getFeedDataItem();
        k_2.d(feedDataItem);
        SeenKeyStore seenKeyStore = this.tracker;
        FeedDataItem feedDataItem2 = items.get(position).getFeedDataItem();
        k_2.d(feedDataItem2);
        String cardGuid = feedDataItem2.getCardGuid();
        k_2.f(cardGuid, "items[position].feedDataItem!!.cardGuid");
        // Payloads are not passed on; the full bind always runs with the current seen flag, e.g.
        // false for a guid the tracker lacks.
        cardHolder.bindFeedItemFully(feedDataItem, seenKeyStore.contains(cardGuid));
    }
}
