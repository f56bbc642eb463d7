/*
 * Shows a pinned content card as an image with a title and sends taps to card navigation. The
 * nested factory inflates the binding and pairs it with a navigation callback. bindItem then loads
 * the image sized to the view's width, and when that width is not yet known it hands the load to
 * ImageLayoutListener. A tap on the image or on the whole item passes the item's card to openCard,
 * and nothing happens when the item has no card.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;

import app.ui.binding.PinnedCardItemBinding;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ContentFeedViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Shared factory with no state; the private constructor means holders are made only through
     * it.
     */
    public static final ContentFeedFactory factory = new ContentFeedFactory();

    private final FeedCallbacks.CardNavigationCallback navigationListener;
    private final PinnedCardItemBinding binding;

    private ContentFeedViewHolder2(PinnedCardItemBinding binding, FeedCallbacks.CardNavigationCallback navigationListener) {
        super(binding.getRoot());

        this.binding = binding;
        this.navigationListener = navigationListener;
    }

    /**
     * The two click listeners are replaced on every bind, so a recycled holder does not keep the
     * previous item's handlers.
     */
    public void bindItem(@NonNull FeedDataItem item) {
        SimpleDraweeView image = binding.image;

        if (image.getWidth() != 0) {
            image.setImageURI(item.getImageByWidth(image.getWidth()));
        } else {
            // the image width is known only after layout, so wait for it before loading the image
            if (ViewCompat.isLaidOut(image) && !image.isLayoutRequested()) {
                // With no layout pending, a layout listener might never fire, so the image is
                // requested right away with the current width.
                image.setImageURI(item.getImageByWidth(image.getWidth()));
            } else {
                // The listener removes itself after its first layout, so each deferred bind leads
                // to one image request.
                image.addOnLayoutChangeListener(new ImageLayoutListener(image, item));
            }
        }

        image.setOnClickListener(view -> onCoverClicked(item, this, view));

        binding.title.setText(item.getContentTitle());

        binding.getRoot().setOnClickListener(view -> onItemClicked(item, this, view));
    }

    private static void onCoverClicked(FeedDataItem item, ContentFeedViewHolder2 holder, View __) {
        BasicCard card = item.getBasicCard();

        if (card != null) {
            holder.navigationListener.openCard(
                card.getTaskId(),
                card.getTrainingId(),
                card.getPostId(),
                card
            );
        }
    }

    private static void onItemClicked(FeedDataItem item, ContentFeedViewHolder2 holder, View __) {
        BasicCard card = item.getBasicCard();

        if (card != null) {
            holder.navigationListener.openCard(
                card.getTaskId(),
                card.getTrainingId(),
                card.getPostId(),
                card
            );
        }
    }

    public static final class ContentFeedFactory {
        private ContentFeedFactory() {
        }

        @NonNull
        public ContentFeedViewHolder2 create(@NonNull ViewGroup parent, FeedCallbacks.CardNavigationCallback listener) {
            final PinnedCardItemBinding binding = PinnedCardItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentFeedViewHolder2(binding, listener);
        }

    }

}
