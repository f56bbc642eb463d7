/*
 * Adapter delegate for POST task items whose card is a ScormCard. It renders them with a
 * TagFeedViewHolder built through its FACTORY with the event listener. Each bind passes the item,
 * its payloads and whether the card's guid is already in the seen-key store.
 */
package app.task.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.ScormCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskType;

import java.util.List;

import app.cards.FeedCallbacks;

import app.feed.cards.TagFeedViewHolder;

import app.ui.helpers.SeenKeyStore;

import kotlin.jvm.internal.Intrinsics;

public final class ScormTaskDelegate extends FeedCallbacks<List<TaskDataItem>> {
    private final SeenKeyStore tracker;

    /**
     * The constructor parameter is named selectionTracker, but it is stored in the tracker field.
     * The super call comes first, so null checks run afterward.
     */
    public ScormTaskDelegate(
        EventListener eventListener,
        SeenKeyStore selectionTracker
    ) {
        super(eventListener);
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(selectionTracker, "selectionTracker");
        this.tracker = selectionTracker;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder is built through the static FACTORY, and its result is returned without a
        // separate null check.
        return TagFeedViewHolder.FACTORY.create(parent, this.eventListener);
    }

    @Override
    protected boolean isForViewType(List<TaskDataItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        TaskDataItem taskDataItem = items.get(position);
        // Only POST items with a non-null ScormCard match, since instanceof is false for null.
        return taskDataItem.getTaskType() == TaskType.POST && (taskDataItem.getBasicCard() instanceof ScormCard);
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
        TaskDataItem taskDataItem = items.get(position);
        // The cast relies on this delegate having created the holder for its own view type.
        TagFeedViewHolder tagFeedViewHolder = (TagFeedViewHolder) holder;
        SeenKeyStore seenKeyStore = this.tracker;
        // Unlike the sibling delegates, this reads the card from the already fetched item instead
        // of indexing the list again. A null card or guid still throws.
        BasicCard basicCard = taskDataItem.getBasicCard();
        Intrinsics.checkNotNull(basicCard);
        String guid = basicCard.getGuid();
        Intrinsics.checkNotNullExpressionValue(guid, "taskDataItem.basicCard!!.guid");
        tagFeedViewHolder.bindTaskItem(taskDataItem, payloads, seenKeyStore.contains(guid));
    }
}
