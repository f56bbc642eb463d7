package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.UnsupportedCardViewHolder;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.UnsupportedCard;

import java.util.List;

/**
 * The last feed delegate: cards of a type this version can't show (duels and newer types arrive as
 * {@link UnsupportedCard}); the card offers the store page to update the app.
 */
public class DuelItemDelegate extends FeedCallbacks<List<FeedDataItem>> {

    public DuelItemDelegate(EventListener eventListener) {
        super(eventListener);
    }

    /** The cards it shows have no expandable text, so the selection is not needed. */
    public DuelItemDelegate(EventListener eventListener, app.ui.helpers.SeenKeyStore selectionTracker) {
        this(eventListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return UnsupportedCardViewHolder.factory.create(viewGroup, eventListener);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        return items.get(position).getBasicCard() instanceof UnsupportedCard;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedDataItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((UnsupportedCardViewHolder) holder).bindCard((UnsupportedCard) items.get(position).getBasicCard(), payloads);
    }
}
