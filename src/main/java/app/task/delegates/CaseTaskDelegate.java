/*
 * Adapter delegate for POST task items whose card is a CaseCard. It renders them with the generic
 * DefaultFeedViewHolder, which receives only the event listener. Each bind passes the item, its
 * payloads and whether the seen-key store already contains the card's guid.
 */
package app.task.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskType;

import java.util.List;

import app.cards.FeedCallbacks;

import app.feed.cards.DefaultFeedViewHolder;

import app.ui.helpers.SeenKeyStore;

import kotlin.jvm.internal.Intrinsics;

public final class CaseTaskDelegate extends FeedCallbacks<List<TaskDataItem>> {
    private final SeenKeyStore tracker;

    public CaseTaskDelegate(
        EventListener eventListener,
        SeenKeyStore tracker
    ) {
        // The super call must come first in Java, so the null checks run after the base class
        // already holds the listener. A null tracker throws here.
        super(eventListener);
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DefaultFeedViewHolder create = DefaultFeedViewHolder.create(parent, this.eventListener);
        Intrinsics.checkNotNullExpressionValue(create, "create(parent, eventListener)");
        return create;
    }

    @Override
    protected boolean isForViewType(List<TaskDataItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        TaskDataItem taskDataItem = items.get(position);
        // A null card fails the instanceof test, so only POST items with an actual CaseCard match.
        return taskDataItem.getTaskType() == TaskType.POST && (taskDataItem.getBasicCard() instanceof CaseCard);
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
        // Safe only because this delegate created the holder for its own view type.
        DefaultFeedViewHolder defaultFeedViewHolder = (DefaultFeedViewHolder) holder;
        TaskDataItem taskDataItem = items.get(position);
        SeenKeyStore seenKeyStore = this.tracker;
        // The card at this position passed isForViewType, so the not-null checks throw only if the
        // card or its guid is null at bind time.
        BasicCard basicCard = items.get(position).getBasicCard();
        Intrinsics.checkNotNull(basicCard);
        String guid = basicCard.getGuid();
        Intrinsics.checkNotNullExpressionValue(guid, "items[position].basicCard!!.guid");
        // The boolean is a lookup of the guid in the shared seen-key store, recomputed on every
        // bind, including payload-only rebinds.
        defaultFeedViewHolder.bindTaskItem(taskDataItem, payloads, seenKeyStore.contains(guid));
    }
}
