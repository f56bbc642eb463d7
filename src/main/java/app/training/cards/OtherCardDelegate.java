package app.training.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;
import app.ui.helpers.SeenKeyStore;

/**
 * A training card of one type the shipped build has no training delegate for (video, test, timeline): the feed's
 * holder of that type, bound as a training card, as the other delegates of this package do.
 */
final class OtherCardDelegate extends FeedCallbacks<List<TrainingCardItem>> {

    interface HolderFactory {
        CardViewHolder create(ViewGroup parent, FeedCallbacks.EventListener listener);
    }

    private final BasicCard.Type type;
    private final HolderFactory factory;
    private final SeenKeyStore selectionTracker;

    OtherCardDelegate(BasicCard.Type type, HolderFactory factory, FeedCallbacks.EventListener eventListener,
                      SeenKeyStore selectionTracker) {
        super(eventListener);
        this.type = type;
        this.factory = factory;
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder c(final ViewGroup parent) {
        return factory.create(parent, this.eventListener);
    }

    @Override
    protected boolean a(final List<TrainingCardItem> items, final int position) {
        return items.get(position).getCard() != null && items.get(position).getCard().getType() == type;
    }

    @Override
    protected void b(final List<TrainingCardItem> items, final int position, final RecyclerView.ViewHolder holder, final List<Object> payloads) {
        ((CardViewHolder) holder).bindTrainingItem(items.get(position), payloads, selectionTracker.contains(items.get(position).getCardId()));
    }
}
