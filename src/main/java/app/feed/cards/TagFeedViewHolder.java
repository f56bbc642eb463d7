/*
 * A feed card holder that labels its card with the SCORM tag string on a blue chip, using the same
 * blue background as the default card. Everything else comes from CardViewHolder. Instances are
 * made through FACTORY, which inflates DefaultFeedItemBinding and passes its root view to the base
 * class.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import app.ui.binding.DefaultFeedItemBinding;

import ru.oblezo.bmwstart.R;

public final class TagFeedViewHolder extends CardViewHolder {

    /**
     * Only the binding's root view is kept, through super; the binding object itself is not
     * stored.
     */
    private TagFeedViewHolder(DefaultFeedItemBinding binding, FeedCallbacks.EventListener listener) {
        super(binding.getRoot(), listener);
    }

    @Override
    protected int getTypeTextRes() {
        return R.string.tag_scorm;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_blue;
    }

    public static final class Factory {

        private Factory() {}

        public TagFeedViewHolder create(@NonNull ViewGroup parent, FeedCallbacks.EventListener listener) {
            DefaultFeedItemBinding binding = DefaultFeedItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
            return new TagFeedViewHolder(binding, listener);
        }
    }

    public static final Factory FACTORY = new Factory();
}
