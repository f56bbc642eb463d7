/*
 * Shows a list of hashtags, each bound by a HashtagViewHolder that reports clicks to the listener
 * given at construction. setItems replaces the whole list and triggers a full redraw.
 */
package app.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.hashtag.HashtagItem;

public final class HashtagAdapter extends RecyclerView.Adapter<HashtagViewHolder> {

    private final HashtagListener listener;
    /**
     * The adapter owns this list; setItems copies into it and does not keep the caller's list.
     */
    private List<HashtagItem> items = new ArrayList<>();

    public HashtagAdapter(@NonNull HashtagListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HashtagViewHolder holder, int position) {
        // The position passed here is the one the holder later reports when it is clicked.
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public HashtagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HashtagViewHolder.FACTORY.create(parent, listener);
    }

    /**
     * Clear, then addAll, so later changes to the caller's list do not reach the adapter. An empty
     * list leaves zero rows.
     */
    public void setItems(@NonNull List<HashtagItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
