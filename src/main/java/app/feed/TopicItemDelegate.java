/*
 * Picks out the feed items whose card is an uploaded video or a YouTube video, creates a
 * VideoFeedViewHolder row for each and binds it with its item, the update payloads and whether the
 * card's guid is in the SeenKeyStore. This delegate only reads that store; the guids in it are
 * added elsewhere.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.VideoFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;

import java.util.List;

/** Feed delegate of the video cards (uploaded video and YouTube). */
public class TopicItemDelegate extends FeedCallbacks<List<FeedDataItem>> {

    private final SeenKeyStore selectionTracker;

    public TopicItemDelegate(EventListener eventListener) {
        // Without a given store, a new empty one is made, so every row binds as not selected
        // unless other code adds guids to it.
        this(eventListener, new SeenKeyStore());
    }

    public TopicItemDelegate(EventListener eventListener, SeenKeyStore selectionTracker) {
        super(eventListener);
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return VideoFeedViewHolder.create(viewGroup, eventListener);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        // A null card fails both instanceof tests below, so an item without a card is left to the
        // other delegates.
        BasicCard card = items.get(position).getBasicCard();
        return card instanceof VideoCard || card instanceof YoutubeVideoCard;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedDataItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((VideoFeedViewHolder) holder).bindFeedItem(items.get(position), payloads,
                selectionTracker.contains(items.get(position).getCardGuid()));
    }
}
