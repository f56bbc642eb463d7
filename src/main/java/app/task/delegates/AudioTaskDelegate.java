/*
 * Adapter delegate for POST task items that carry an AudioCard. It builds an AudioFeedViewHolder
 * wired to the event listener and an audio callback. It then binds each item with its payloads and
 * a flag telling whether the card's guid is already in the seen-key store.
 */
package app.task.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskType;

import java.util.List;

import app.cards.FeedCallbacks;

import app.feed.cards.AudioFeedViewHolder;

import app.ui.helpers.SeenKeyStore;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTaskDelegate extends FeedCallbacks<List<TaskDataItem>> {
    private final AudioCardActions audioEventCallback;
    private final SeenKeyStore tracker;

    public AudioTaskDelegate(
        EventListener eventListener,
        AudioCardActions audioEventCallback,
        SeenKeyStore tracker
    ) {
        // Java requires the super call first, so the base class receives the listener before its
        // null check runs. A null listener, callback or tracker throws here.
        super(eventListener);
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(audioEventCallback, "audioEventCallback");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.audioEventCallback = audioEventCallback;
        this.tracker = tracker;
    }

    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The audio callback is handed to each holder, so every audio card in the list reports
        // through the same instance.
        AudioFeedViewHolder create = AudioFeedViewHolder.create(parent, this.eventListener, this.audioEventCallback);
        Intrinsics.checkNotNullExpressionValue(create, "create(parent, eventListener, audioEventCallback)");
        return create;
    }

    @Override
    protected boolean isForViewType(List<TaskDataItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        TaskDataItem taskDataItem = items.get(position);
        // Both conditions must hold. instanceof is false for a null card, so a POST item with no
        // card does not match here.
        return taskDataItem.getTaskType() == TaskType.POST && (taskDataItem.getBasicCard() instanceof AudioCard);
    }

    @Override
    protected void onBindViewHolder(
        List<TaskDataItem> items,
        int position,
        RecyclerView.ViewHolder holder,
        List<Object> payloads
    ) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The cast relies on this delegate's onCreateViewHolder having produced the holder for
        // this view type.
        AudioFeedViewHolder audioFeedViewHolder = (AudioFeedViewHolder) holder;
        TaskDataItem taskDataItem = items.get(position);
        SeenKeyStore seenKeyStore = this.tracker;
        // isForViewType already required an AudioCard at this position, so the card is expected to
        // be non-null. A null card or guid throws instead of binding.
        BasicCard basicCard = items.get(position).getBasicCard();
        Intrinsics.checkNotNull(basicCard);
        String guid = basicCard.getGuid();
        Intrinsics.checkNotNullExpressionValue(guid, "items[position].basicCard!!.guid");
        audioFeedViewHolder.bindTaskItem(taskDataItem, payloads, seenKeyStore.contains(guid));
    }
}
