/*
 * Serves OpenQuestionCard items. Holders are created with both the inherited event listener and a
 * UserInputCardCallback, and each bind passes the item, its payloads and whether the item's card
 * guid is in the SeenKeyStore.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.OpenQuestionViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.OpenQuestionCard;

import java.util.List;

public class OpenQuestionCardDelegate extends FeedCallbacks<List<FeedDataItem>> {

    /**
     * Given to holders only at creation, so every open-question row made by this delegate shares
     * this one callback.
     */
    private UserInputCardCallback contentCallback;

    private SeenKeyStore selectionTracker;

    public OpenQuestionCardDelegate(EventListener eventListener, UserInputCardCallback userInputCallback, SeenKeyStore selectionTracker) {
        super(eventListener);

        this.contentCallback = userInputCallback;

        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup
    ) {
        return OpenQuestionViewHolder.create(viewGroup, eventListener, contentCallback);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {

        return items.get(position).getBasicCard() instanceof OpenQuestionCard;
    }

    /**
     * The cast relies on the manager giving this delegate only holders from its own
     * onCreateViewHolder.
     */
    @Override
    protected void onBindViewHolder(
            @NonNull List<FeedDataItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> list
    ) {

        ((OpenQuestionViewHolder) holder).bindFeedItem(items.get(position), list, selectionTracker.contains(items.get(position).getCardGuid()));
    }
}
