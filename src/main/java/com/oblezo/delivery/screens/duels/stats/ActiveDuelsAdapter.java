/*
 * Backs the active duels list with its own copy of the games it is given. setItems replaces the
 * whole list and redraws every row. Each holder gets one click listener when created, and that
 * listener forwards the game the holder currently shows to the callback given in the constructor.
 */
package com.oblezo.delivery.screens.duels.stats;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.DuelGameItem;

import java.util.ArrayList;
import java.util.List;

/** The duel games in progress (the active duels screen), shown like the game history; a tap opens the game. */
public final class ActiveDuelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems copies the elements in, so later changes to the caller's list do not reach the rows
     * until setItems is called again.
     */
    private final List<DuelGameItem> items = new ArrayList<>();
    private final Consumer<DuelGameItem> onGameClicked;

    public ActiveDuelsAdapter(Consumer<DuelGameItem> onGameClicked) {
        this.onGameClicked = onGameClicked;
    }

    public void setItems(List<DuelGameItem> games) {
        items.clear();
        items.addAll(games);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DuelGameItemViewHolder holder = DuelGameItemViewHolder.create(parent);
        // Set once per holder; the item is read at click time, so a recycled holder reports the
        // game it now shows.
        holder.itemView.setOnClickListener(v -> {
            DuelGameItem item = holder.getItem();
            // A holder that has not been bound to a game yet ignores taps.
            if (item != null) {
                onGameClicked.accept(item);
            }
        });
        return holder;
    }

    /**
     * Every holder comes from onCreateViewHolder as a DuelGameItemViewHolder, so the cast in this
     * method holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DuelGameItemViewHolder) holder).bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
