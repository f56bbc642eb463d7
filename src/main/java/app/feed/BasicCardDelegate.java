/*
 * Builds and binds a generic ContentFeedViewHolder2 for any item carrying a card, and every holder
 * it creates shares one navigation callback. Change payloads are ignored, so each bind redraws the
 * whole item.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.ContentFeedViewHolder2;

import com.oblezo.domain.entity.FeedDataItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * Delegate for any feed item that has a card; clicks are passed to the navigation callback.
 */
public final class BasicCardDelegate extends AdapterDelegate<List<FeedDataItem>> {

    @NonNull
    private final FeedCallbacks.CardNavigationCallback cardNavigationCallback;

    public BasicCardDelegate(@NonNull FeedCallbacks.CardNavigationCallback cardNavigationCallback) {
        this.cardNavigationCallback = cardNavigationCallback;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return ContentFeedViewHolder2.factory.create(parent, cardNavigationCallback);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        // Matches every non-null card, including the typed cards other delegates claim, so when
        // several are registered the one the manager checks first decides the view type.
        return items.get(position).getBasicCard() != null;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull List<FeedDataItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads
    ) {
        // A holder of another type is skipped silently instead of failing the cast.
        ContentFeedViewHolder2 feedHolder = holder instanceof ContentFeedViewHolder2 ? (ContentFeedViewHolder2) holder : null;
        if (feedHolder != null) {
            feedHolder.bindItem(items.get(position));
        }
    }
}
