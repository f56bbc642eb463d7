/*
 * Feeds training cards into a list. onCreateViewHolder builds a TrainingCardViewHolder through its
 * shared factory with the adapter's event listener, and onBindViewHolder binds the item at the
 * given position together with the payloads and a flag taken from the seen-key tracker. The
 * delegate matches every position.
 */
package app.melmevio;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import app.cards.FeedCallbacks;

import app.ui.helpers.SeenKeyStore;

import app.feed.cards.TrainingCardViewHolder;

import xl.Intrinsics;

public final class TrainingItemsAdapter extends FeedCallbacks<List<? extends TrainingItem>> {
    /**
     * Asked at each bind whether the item's guid is already recorded.
     */
    private final SeenKeyStore tracker;

    @Override
    protected void onBindViewHolder(List<? extends TrainingItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The bound flag is tracker.contains of the item's guid, computed fresh on each bind, so a
        // key added later shows up on the next rebind.
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ((TrainingCardViewHolder) holder).bind(items.get(position), payloads, this.tracker.contains(items.get(position).getGuid()));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // eventListener is the field held by FeedCallbacks, set by the super constructor call.
        TrainingCardViewHolder.Factory factory = TrainingCardViewHolder.FACTORY;
        EventListener eventListener = this.eventListener;
        Intrinsics.checkNotNullExpressionValue(eventListener, "eventListener");
        return factory.create(parent, eventListener);
    }

    @Override
    protected boolean isForViewType(List<? extends TrainingItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        return true;
    }

    public TrainingItemsAdapter(FeedCallbacks.EventListener eventListener, SeenKeyStore tracker) {
        super(eventListener);
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }
}
