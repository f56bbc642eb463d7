package app.task.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.task.TaskDataItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import app.feed.cards.InvalidTaskViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fallback for items with neither a card nor a training item. It binds nothing and needs no
 * listener.
 */
public final class EmptyTaskDelegate extends AdapterDelegate<List<TaskDataItem>> {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return InvalidTaskViewHolder.factory.create(parent);
    }

    // Handles items that carry neither a card nor a training item.
    @Override
    protected boolean isForViewType(List<TaskDataItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Task type is not checked, so a POST item lacking both card and training item also lands
        // here.
        return items.get(position).getBasicCard() == null && items.get(position).getTrainingItem() == null;
    }

    @Override
    protected void onBindViewHolder(List<TaskDataItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }
}
