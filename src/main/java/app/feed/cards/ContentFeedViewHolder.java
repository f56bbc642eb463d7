/*
 * Shows only a feed item's content title in a pinned-card layout and hides the locked-title label
 * inside its lock shadow. Holders are built through the shared FACTORY instance, because the
 * constructor is private.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.FeedDataItem;

import app.ui.binding.InvalidPinnedCardItemBinding;

public final class ContentFeedViewHolder extends RecyclerView.ViewHolder {

    private final InvalidPinnedCardItemBinding binding;

    private ContentFeedViewHolder(InvalidPinnedCardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindTitle(@NonNull FeedDataItem item) {
        binding.title.setText(item.getContentTitle());
        // The lock shadow's own title is hidden, so the title is shown once, in binding.title.
        binding.lockShadow.cardLockedTitleTv.setVisibility(View.GONE);
    }

    public static final class Factory {

        private Factory() {}

        /**
         * Inflates the binding without attaching it to the parent, as RecyclerView requires.
         */
        public ContentFeedViewHolder create(@NonNull ViewGroup parent) {
            InvalidPinnedCardItemBinding binding = InvalidPinnedCardItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentFeedViewHolder(binding);
        }
    }

    /**
     * The Factory constructor is private, so this is the only Factory instance.
     */
    public static final Factory FACTORY = new Factory();
}
