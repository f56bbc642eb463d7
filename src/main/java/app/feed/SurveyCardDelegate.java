/*
 * Shows SurveyCard items in SurveyCardViewHolder rows that receive the event listener, a
 * user-input callback and a card-menu callback at creation. Binds pass the item, its payloads and
 * the seen flag from the SeenKeyStore. Recycling clears each holder's subscriptions before the
 * holder is reused.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.SurveyCardViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.SurveyCard;

import java.util.List;

public class SurveyCardDelegate extends FeedCallbacks<List<FeedDataItem>> {

    private UserInputCardCallback contentCallback;
    /**
     * Like the content callback, reaches holders only through onCreateViewHolder.
     */
    private CardMenuListener optionCallback;
    private SeenKeyStore selectionTracker;

    public SurveyCardDelegate(EventListener eventListener, UserInputCardCallback contentCallback, CardMenuListener optionCallback, SeenKeyStore selectionTracker) {

        super(eventListener);
        this.contentCallback = contentCallback;
        this.optionCallback = optionCallback;
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return SurveyCardViewHolder.create(viewGroup, eventListener, contentCallback, optionCallback);
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing here stops a reused holder from keeping subscriptions made for its previous
        // item; the instanceof check skips holders of other types, and super still runs for all of
        // them.
        if (holder instanceof SurveyCardViewHolder) ((SurveyCardViewHolder) holder).clearSubscriptions();
        super.onViewRecycled(holder);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        return items.get(position).getBasicCard() instanceof SurveyCard;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull List<FeedDataItem> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> list
    ) {
        ((SurveyCardViewHolder) holder).bindFeedItem(
                items.get(position),
                list,
                selectionTracker.contains(items.get(position).getCardGuid())
        );
    }
}
