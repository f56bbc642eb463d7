/*
 * Longread card holder that reuses the default feed item layout and the shared CardViewHolder
 * behaviour, changing only the type chip's label and its yellow background.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import ru.oblezo.bmwstart.R;

public final class LongreadFeedViewHolder extends CardViewHolder {

    private LongreadFeedViewHolder(@NonNull View itemView,
                                   @NonNull FeedCallbacks.EventListener listener) {
        super(itemView, listener);
    }

    /**
     * Inflates al_item_feed_default without attaching it and passes the event listener to the base
     * constructor.
     */
    @NonNull
    public static LongreadFeedViewHolder create(@NonNull final ViewGroup parent,
                                                @NonNull final FeedCallbacks.EventListener listener) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.al_item_feed_default, parent, false);
        return new LongreadFeedViewHolder(v, listener);
    }

    /**
     * Tag text and chip shape that mark the card as a longread.
     */
    @Override
    protected int getTypeTextRes() {
        return R.string.tag_longread;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_yellow;
    }
}
