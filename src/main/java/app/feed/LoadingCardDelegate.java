/*
 * Claims items with no card and shows them in an InvalidCardViewHolder, forwarding the item and
 * any change payloads on bind.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.cards.InvalidCardViewHolder;

import com.oblezo.domain.entity.FeedDataItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public final class LoadingCardDelegate extends AdapterDelegate<List<FeedDataItem>> {

    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return InvalidCardViewHolder.factory.create(parent);
    }

    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        // Matches the same items as MissingCardDelegate, so if both are registered the manager's
        // delegate order decides which holder such an item gets.
        return items.get(position).getBasicCard() == null;
    }

    protected void onBindViewHolder(List<FeedDataItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((InvalidCardViewHolder) holder).bindItem(items.get(position), payloads);
    }
}
