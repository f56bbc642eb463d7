/*
 * Binds TestCard items to TestCardViewHolder rows made with the inherited event listener, and logs
 * each holder creation. Binds pass the item, its payloads and whether its card guid is in the
 * SeenKeyStore.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.TestCardViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.TestCard;

import java.util.List;

import logging.Logger;

public class TestCardDelegate extends FeedCallbacks<List<FeedDataItem>> {

    private final SeenKeyStore selectionTracker;

    public TestCardDelegate(EventListener eventListener, SeenKeyStore selectionTracker) {
        super(eventListener);
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Runs once per created holder, not once per bind, so the log shows how often new holders
        // are made and which parent they belong to.
        Logger.log("Sherlock, onCreateViewHolder: parent %1$s", viewGroup);
        return TestCardViewHolder.create(viewGroup, eventListener);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        // Subclasses match as well; items with null cards fall through to other delegates.
        return items.get(position).getBasicCard() instanceof TestCard;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull List<FeedDataItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> list
    ) {
        ((TestCardViewHolder) holder).bindFeedItem(
                items.get(position),
                list,
                selectionTracker.contains(items.get(position).getCardGuid())
        );
    }
}
