/*
 * Turns card-less feed items into ContentFeedViewHolder rows made by its factory with no callbacks
 * attached, and ignores change payloads at bind time.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.cards.ContentFeedViewHolder;

import com.oblezo.domain.entity.FeedDataItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * Delegate for feed items without a card; only the title of the item is bound.
 */
public final class MissingCardDelegate extends AdapterDelegate<List<FeedDataItem>> {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return ContentFeedViewHolder.FACTORY.create(parent);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        // Overlaps LoadingCardDelegate's test; when both are registered, the manager uses
        // whichever it checks first.
        return items.get(position).getBasicCard() == null;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull List<FeedDataItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads
    ) {
        // A holder of another type is ignored instead of throwing ClassCastException.
        ContentFeedViewHolder feedHolder = holder instanceof ContentFeedViewHolder ? (ContentFeedViewHolder) holder : null;
        if (feedHolder != null) {
            feedHolder.bindTitle(items.get(position));
        }
    }
}
