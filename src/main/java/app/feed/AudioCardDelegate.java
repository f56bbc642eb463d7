/*
 * Renders feed items whose card is an AudioCard. The delegate manager calls isForViewType to claim
 * a position, then builds an AudioFeedViewHolder wired to the inherited event listener and the
 * playback callback. Each bind passes the item and whether its card guid is already in the shared
 * SeenKeyStore.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.FeedCallbacks;
import app.feed.cards.AudioFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.AudioCard;

import java.util.List;

public class AudioCardDelegate extends FeedCallbacks<List<FeedDataItem>> {

    /**
     * Handed only to newly created holders; it is not consulted again at bind time.
     */
    private AudioCardActions playbackCallback;
    private SeenKeyStore selectionTracker;

    public AudioCardDelegate(EventListener eventListener, AudioCardActions audioCallback, SeenKeyStore selectionTracker) {

        super(eventListener);
        this.playbackCallback = audioCallback;
        this.selectionTracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return AudioFeedViewHolder.create(viewGroup, eventListener, playbackCallback);
    }

    @Override
    protected boolean isForViewType(List<FeedDataItem> items, int position) {
        return items.get(position).getBasicCard() instanceof AudioCard;
    }

    /**
     * The cast relies on the manager pairing this delegate's view type only with holders made by
     * onCreateViewHolder above, and list carries any change payloads from the diff.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<FeedDataItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> list) {
        ((AudioFeedViewHolder) holder).bindFeedItem(items.get(position), list, this.selectionTracker.contains(items.get(position).getCardGuid()));
    }
}
