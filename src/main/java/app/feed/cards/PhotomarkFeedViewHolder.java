/*
 * Photomark card holder that shares the default feed layout and all binding with CardViewHolder;
 * it supplies only its tag label and blue chip background.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import ru.oblezo.bmwstart.R;

public final class PhotomarkFeedViewHolder extends CardViewHolder {

    private PhotomarkFeedViewHolder(@NonNull final View itemView,
                                   @NonNull final FeedCallbacks.EventListener listener) {
        super(itemView, listener);
    }

    /**
     * Inflates al_item_feed_default without attaching it and passes the event listener to the base
     * constructor.
     */
    @NonNull
    public static PhotomarkFeedViewHolder create(@NonNull final ViewGroup parent,
                                                 @NonNull final FeedCallbacks.EventListener listener) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.al_item_feed_default, parent, false);
        return new PhotomarkFeedViewHolder(v, listener);
    }

    /**
     * Resource ids used for the type chip of this card.
     */
    @Override
    protected int getTypeTextRes() {
        return R.string.tag_photomark;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_blue;
    }
}
