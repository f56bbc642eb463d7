/*
 * Adapter delegate for POST task items whose card is an OpenQuestionCard. It builds an
 * OpenQuestionViewHolder from both the event listener and a card action callback. It then binds
 * each item with its payloads and whether the card's guid is already recorded in the seen-key
 * store.
 */
package app.task.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.OpenQuestionCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskType;

import java.util.List;

import app.cards.FeedCallbacks;

import app.feed.cards.OpenQuestionViewHolder;

import app.ui.helpers.SeenKeyStore;

import kotlin.jvm.internal.Intrinsics;

public final class OpenQuestionTaskDelegate extends FeedCallbacks<List<TaskDataItem>> {
    /**
     * The card action callback is shared by every holder this delegate creates.
     */
    private final CardActionListener callback;
    private final SeenKeyStore tracker;

    public OpenQuestionTaskDelegate(
            EventListener eventListener,
            CardActionListener callback,
            SeenKeyStore tracker
    ) {
        // Java requires super first, so the listener is handed up before its null check. A null
        // listener, callback or tracker throws.
        super(eventListener);
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.callback = callback;
        this.tracker = tracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Unlike most feed holders, this one also receives the action callback, so card actions
        // can be routed to it.
        OpenQuestionViewHolder create = OpenQuestionViewHolder.create(parent, eventListener, this.callback);
        Intrinsics.checkNotNullExpressionValue(create, "create(\n            pare…       callback\n        )");
        return create;
    }

    @Override
    protected boolean isForViewType(List<TaskDataItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        TaskDataItem taskDataItem = items.get(position);
        // instanceof rejects a null card, so only POST items with a real OpenQuestionCard match.
        return taskDataItem.getTaskType() == TaskType.POST && (taskDataItem.getBasicCard() instanceof OpenQuestionCard);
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
        // The cast relies on the holder having come from this delegate's onCreateViewHolder.
        OpenQuestionViewHolder openQuestionViewHolder = (OpenQuestionViewHolder) holder;
        TaskDataItem taskDataItem = items.get(position);
        SeenKeyStore seenKeyStore = this.tracker;
        // The card was already matched as an OpenQuestionCard, and the not-null checks throw if
        // the card or its guid is null at bind time.
        BasicCard basicCard = items.get(position).getBasicCard();
        Intrinsics.checkNotNull(basicCard);
        String guid = basicCard.getGuid();
        Intrinsics.checkNotNullExpressionValue(guid, "items[position].basicCard!!.guid");
        // The seen flag is recomputed from the tracker on each bind.
        openQuestionViewHolder.bindTaskItem(taskDataItem, payloads, seenKeyStore.contains(guid));
    }
}
