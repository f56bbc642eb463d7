/*
 * Serves training list rows whose card type is PHOTO. c creates a PhotoFeedViewHolder with the
 * event listener. a compares the card type using equals. b binds the item with its payloads and a
 * flag from selectionTracker for its card id.
 */
package app.training.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import app.cards.FeedCallbacks;
import app.feed.cards.PhotoFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

class PhotoCardDelegate extends FeedCallbacks<List<TrainingCardItem>> {

    private SeenKeyStore selectionTracker;

    /**
     * Unlike the other delegates in this package, the event listener goes through the
     * FeedCallbacks constructor.
     */
    PhotoCardDelegate(FeedCallbacks.EventListener eventListener, SeenKeyStore selectionTracker) {
        super(eventListener);
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder c(final ViewGroup parent) {
        return PhotoFeedViewHolder.create(parent, this.eventListener);
    }

    /**
     * getCard() and getType() are used without null checks, so each item tested here needs a card
     * with a type.
     */
    @Override
    protected boolean a(final List<TrainingCardItem> items, final int position) {
        return items.get(position).getCard().getType().equals(BasicCard.Type.PHOTO);
    }

    @Override
    protected void b(final List<TrainingCardItem> items, final int position, final RecyclerView.ViewHolder holder, final List<Object> payloads) {
        ((PhotoFeedViewHolder) holder).bindTrainingItem(items.get(position), payloads, selectionTracker.contains(items.get(position).getCardId()));
    }
}
