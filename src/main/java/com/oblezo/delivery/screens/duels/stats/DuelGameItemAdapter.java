/*
 * Supplies list rows for duel game items, each built by DuelGameItemViewHolder.create, and gives
 * the base class a two-method comparison callback: b matches items by guid and a matches them by
 * state.
 */
package com.oblezo.delivery.screens.duels.stats;

import android.view.ViewGroup;

import androidx.recyclerview.widget.j_2;

import com.oblezo.domain.entity.DuelGameItem;

import adapters.BaseListAdapter;

class DuelGameItemAdapter extends BaseListAdapter<DuelGameItem, DuelGameItemViewHolder> {

    private static final j_2.f_2<DuelGameItem> DIFF_CALLBACK = new j_2.f_2<DuelGameItem>() {
        @Override
        public boolean b(DuelGameItem oldItem, DuelGameItem newItem) {
            // Calls equals on the old item's guid, so a null guid there throws
            // NullPointerException.
            return oldItem.getGuid().equals(newItem.getGuid());
        }

        @Override
        public boolean a(DuelGameItem oldItem, DuelGameItem newItem) {
            return oldItem.getState().equals(newItem.getState());
        }
    };

    DuelGameItemAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public DuelGameItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DuelGameItemViewHolder.create(parent);
    }
}
