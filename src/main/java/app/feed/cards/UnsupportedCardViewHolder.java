/*
 * Holder for UnsupportedCard items. It shows the card's label and thumbnail and offers an update
 * button that passes a store link to the link listener. The link is built once when the class
 * loads, and every holder uses the same string.
 */
package app.feed.cards;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;

import app.ui.binding.UnsupportedCardBinding;

import com.oblezo.domain.entity.cards.UnsupportedCard;

import app.ui.helpers.CardImageBinderKt;

import java.util.List;

public final class UnsupportedCardViewHolder extends RecyclerView.ViewHolder {

    public static final UnsupportedCardFactory factory = new UnsupportedCardFactory();
    /**
     * Built from a market details URI with the app's package as the id query parameter;
     * appendQueryParameter encodes the value.
     */
    private static final String marketUrl = Uri.parse("market://details")
            .buildUpon()
            .appendQueryParameter("id", "ru.oblezo.bmwstart")
            .build()
            .toString();

    private final UnsupportedCardBinding binding;
    private final FeedCallbacks.LinkListener openLinkListener;

    private UnsupportedCardViewHolder(
            UnsupportedCardBinding binding,
            FeedCallbacks.LinkListener openLinkListener) {
        super(binding.getRoot());

        this.binding = binding;
        this.openLinkListener = openLinkListener;
    }

    private static void onOpenStoreClicked(UnsupportedCardViewHolder holder, View view) {
        holder.openLinkListener.onOpenLink(marketUrl);
    }

    /**
     * Sets the label, the thumbnail and the button handler anew on each call; the image helper
     * also receives the debug info text view.
     */
    public void bindCard(@NonNull UnsupportedCard card, @NonNull List<?> payloads) {
        binding.label.setText(card.getLabel());
        CardImageBinderKt.bindImage(binding.imgThumbnail, card, binding.debugImageInfo.textView);
        binding.updateButton.setOnClickListener(view -> onOpenStoreClicked(this, view));
    }

    public static final class UnsupportedCardFactory {
        private UnsupportedCardFactory() {
        }

        @NonNull
        public UnsupportedCardViewHolder create(
                @NonNull ViewGroup parent,
                @NonNull FeedCallbacks.LinkListener openLinkListener
        ) {
            // Inflated without attaching; RecyclerView attaches the root later.
            UnsupportedCardBinding binding = UnsupportedCardBinding.inflate(
               LayoutInflater.from(parent.getContext()),
               parent,
               false
            );

            return new UnsupportedCardViewHolder(binding, openLinkListener);
        }
    }
}
