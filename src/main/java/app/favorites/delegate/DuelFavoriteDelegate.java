/*
 * Shows favorites of type DUEL. Unlike the post delegates, its data comes from the entry's duel
 * card rather than a feed item. a(...) looks only at the favorite type, c(...) gets a
 * DuelCardViewHolder from its factory, and b(...) binds the duel card, the payloads and whether
 * the tracker already holds the card's guid.
 */
package app.favorites.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.DuelCardViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.cards.DuelCard;

import java.util.List;

import xl.k_2;

public final class DuelFavoriteDelegate extends FeedCallbacks<List<FavoriteDataItem>> {
    private final SeenKeyStore tracker;

    public DuelFavoriteDelegate(FeedCallbacks.EventListener eventListener, SeenKeyStore tracker) {
        super(eventListener);
        k_2.g(eventListener, "eventListener");
        k_2.g(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    protected RecyclerView.ViewHolder c(ViewGroup parent) {
        k_2.g(parent, "parent");
        return DuelCardViewHolder.FACTORY.create(parent, eventListener);
    }

    @Override
    protected boolean a(List<FavoriteDataItem> items, int position) {
        k_2.g(items, "items");
        // Only the favorite type decides here; the duel card is not inspected. A DUEL entry with
        // no duel card is still accepted, and b(...) then cannot read its guid.
        return items.get(position).getFavoriteItem().getType() == IFavoritable.Type.DUEL;
    }

    @Override
    protected void b(List<FavoriteDataItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        k_2.g(items, "items");
        k_2.g(holder, "holder");
        k_2.g(payloads, "payloads");
        DuelCardViewHolder duelHolder = (DuelCardViewHolder) holder;
        // This is the value the holder receives; the guid for the seen check is read from the same
        // entry below.
        DuelCard duelCardItem = items.get(position).getDuelCardItem();
        SeenKeyStore seenKeyStore = this.tracker;
        DuelCard duelCardItem2 = items.get(position).getDuelCardItem();
        k_2.d(duelCardItem2);
        String guid = duelCardItem2.getGuid();
        k_2.f(guid, "items[position].duelCardItem!!.getGuid()");
        // Payloads are forwarded here, unlike in the full-bind post delegates, so the holder can
        // react to the change payloads passed into b(...).
        duelHolder.bind(duelCardItem, payloads, seenKeyStore.contains(guid));
    }
}
