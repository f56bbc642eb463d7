/*
 * A feed card holder that adds only its type chip to CardViewHolder: the case tag string on a blue
 * chip background. All binding and click handling come from the base class.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;

import ru.oblezo.bmwstart.R;

public final class DefaultFeedViewHolder extends CardViewHolder {

    private DefaultFeedViewHolder(View itemView, FeedCallbacks.EventListener listener) {
        super(itemView, listener);
    }

    @Override
    protected int getTypeTextRes() {
        return R.string.tag_case;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_blue;
    }

    /**
     * The only way to get an instance, since the constructor is private; it inflates the default
     * feed layout without attaching it.
     */
    public static DefaultFeedViewHolder create(ViewGroup parent, FeedCallbacks.EventListener listener) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.al_item_feed_default, parent, false);
        return new DefaultFeedViewHolder(itemView, listener);
    }
}
