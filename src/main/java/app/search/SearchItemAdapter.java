/*
 * Shows search results as rows of SearchableCard, each drawn by a SearchItemViewHolder that
 * reports a tap to the listener given at construction. setItems accepts a list of any
 * SearchableCard subtype, copies it into the adapter's own list and redraws everything.
 */
package app.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.card.SearchableCard;

import java.util.ArrayList;
import java.util.List;

public final class SearchItemAdapter extends RecyclerView.Adapter<SearchItemViewHolder> {

    private final SearchItemSelectedListener listener;

    /**
     * Owned by the adapter. setItems copies into it, so the element type can stay SearchableCard
     * even when callers pass a list of a subtype.
     */
    private List<SearchableCard> items = new ArrayList<>();

    public SearchItemAdapter(@NonNull SearchItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SearchItemViewHolder.FACTORY.create(parent, listener);
    }

    /**
     * Clears, then copies the given elements and notifies a full data change. An empty list leaves
     * zero rows.
     */
    public void setItems(@NonNull List<? extends SearchableCard> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
