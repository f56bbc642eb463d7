/*
 * Feeds a RecyclerView with filter checkbox rows. submitItems replaces the whole backing list and
 * redraws everything, onCreateViewHolder builds each row through the view holder factory with the
 * one shared listener, and onBindViewHolder hands the item at each position to its holder.
 */
package app.feed.filter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private final FilterListener listener;

    /**
     * Owned by the adapter and only changed through submitItems.
     */
    private final List<FilterItem> items;

    public FilterAdapter(FilterListener listener) {
        super();

        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;

        items = new ArrayList<FilterItem>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        FilterItem filterItem = items.get(position);
        viewHolder.bind(filterItem);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return FilterViewHolder.Companion
                .create(parent, listener);
    }

    /**
     * Copies the entries into the adapter's own list, but the FilterItem objects are shared, so
     * checkbox clicks change the caller's items too.
     */
    public final void submitItems(List<FilterItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");

        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

}
