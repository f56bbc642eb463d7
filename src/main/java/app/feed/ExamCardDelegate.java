/*
 * Displays ExamCard items in ExamFeedViewHolder rows created with the inherited event listener.
 * Each bind passes the item, the payload list and whether its card guid is already in the final
 * SeenKeyStore.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.ExamFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.ExamCard;

import java.util.List;

public class ExamCardDelegate extends FeedCallbacks<List<FeedDataItem>> {

    /**
     * Read on every bind, so the seen flag reflects the store's contents at bind time rather than
     * at creation.
     */
    private final SeenKeyStore selectionTracker;

    public ExamCardDelegate(EventListener eventListener, SeenKeyStore selectionTracker) {
        super(eventListener);
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return ExamFeedViewHolder.create(viewGroup, eventListener);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        return items.get(position).getBasicCard() instanceof ExamCard;
    }

    /**
     * The cast relies on only holders created by this delegate receiving its view type.
     */
    @Override
    protected void onBindViewHolder(
            @NonNull List<FeedDataItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> list) {
        ((ExamFeedViewHolder) holder).bindFeedItem(
                items.get(position),
                list,
                selectionTracker.contains(items.get(position).getCardGuid())
        );
    }
}
