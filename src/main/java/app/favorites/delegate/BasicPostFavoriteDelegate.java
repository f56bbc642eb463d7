/*
 * Handles favorite posts that have no card to draw. a(...) accepts a POST entry whose feed item is
 * missing or has no basic card. c(...) makes an InvalidCardViewHolder, and b(...) passes the feed
 * item and the payloads to it, with no seen-state flag.
 */
package app.favorites.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.cards.InvalidCardViewHolder;

import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.basic.IFavoritable;

import java.util.List;

import xl.k_2;

public final class BasicPostFavoriteDelegate extends ei.a_2<List<FavoriteDataItem>> {
    @Override
    protected RecyclerView.ViewHolder c(ViewGroup parent) {
        k_2.g(parent, "parent");
        return InvalidCardViewHolder.factory.create(parent);
    }

    @Override
    protected boolean a(List<FavoriteDataItem> items, int position) {
        k_2.g(items, "items");
        // Posts that carry no card are handled here
        if (items.get(position).getFavoriteItem().getType() == IFavoritable.Type.POST) {
            FeedDataItem feedDataItem = items.get(position).getFeedDataItem();
            // A null feed item also gives null here, so a POST with no feed item at all is
            // accepted along with one that lacks a card.
            if ((feedDataItem != null ? feedDataItem.getBasicCard() : null) == null) {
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
        FeedDataItem feedDataItem = items.get(position).getFeedDataItem();
        // Entries accepted only because their feed item was null end up here. Binding them throws
        // IllegalArgumentException instead of showing an empty holder.
        if (feedDataItem == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ((InvalidCardViewHolder) holder).bindItem(feedDataItem, payloads);
    }
}
