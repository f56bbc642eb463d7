/*
 * Photo card holder on the default feed layout. In the ready state it collapses an expanded
 * description and makes a tap on it open the card through the base class's navigation listener.
 * Holders come from the shared factory, and create is a static shortcut to it.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.oblezo.domain.entity.cards.BasicCard;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import app.ui.binding.DefaultFeedItemBinding;

import ru.oblezo.bmwstart.R;

public final class PhotoFeedViewHolder extends CardViewHolder {

    public static final PhotoFeedFactory factory = new PhotoFeedFactory();

    private final DefaultFeedItemBinding binding;

    private PhotoFeedViewHolder(@NonNull View itemView, @NonNull FeedCallbacks.EventListener listener) {
        super(itemView, listener);

        this.binding = DefaultFeedItemBinding.bind(itemView);
    }

    public static PhotoFeedViewHolder create(@NonNull ViewGroup parent, @NonNull FeedCallbacks.EventListener listener) {
        return factory.create(parent, listener);
    }

    public static final class PhotoFeedFactory {

        private PhotoFeedFactory() {
        }

        public PhotoFeedViewHolder create(@NonNull ViewGroup viewGroup, @NonNull FeedCallbacks.EventListener eventListener) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.al_item_feed_default, viewGroup, false);
            return new PhotoFeedViewHolder(view, eventListener);
        }

    }

    /**
     * Nothing happens without a listener; with no card, the three ids and the card are all passed
     * as null.
     */
    private static void onPhotoClicked(PhotoFeedViewHolder holder, View view) {
        final FeedCallbacks.CardNavigationCallback listener = holder.getListener();
        if (listener != null) {
            final BasicCard card = holder.getCard();

            listener.openCard(
                    card != null ? card.getTaskId() : null,
                    holder.getCard() != null ? holder.getCard().getTrainingId() : null,
                    holder.getCard() != null ? holder.getCard().getPostId() : null,
                    holder.getCard()
            );
        }
    }

    @Override
    protected int getTypeTextRes() {
        return R.string.tag_photo;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_yellow;
    }

    @Override
    public void showReadyState(@NonNull String typeText) {
        super.showReadyState(typeText);

        // Collapsing both the holder flag and the description view keeps them in step, so a
        // recycled holder that was expanded starts collapsed.
        if (isExpanded()) {
            setExpanded(false);
            binding.txtDescription.setExpanded(false);
        }

        // Replaces any earlier listener; the lambda captures this holder, which reads its current
        // card when tapped.
        binding.txtDescription.setOnClickListener(view -> onPhotoClicked(this, view));
    }

}
