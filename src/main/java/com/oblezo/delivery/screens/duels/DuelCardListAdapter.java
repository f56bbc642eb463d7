/*
 * Feeds DuelCard items to a feed list adapter and reports whether the list on screen is empty. A
 * static diff callback decides identity by guid and content by equals. For a changed item it
 * returns a single payload string that names the first group of fields that differs, so a holder
 * can refresh only that group.
 */
package com.oblezo.delivery.screens.duels;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.j_2;

import com.oblezo.domain.entity.cards.DuelCard;

import ei.b_2;

import java.util.List;

import app.cards.FeedListAdapterBase;

class DuelCardListAdapter extends FeedListAdapterBase<DuelCard> {

    /**
     * Shared by every adapter instance, and it keeps no state of its own.
     */
    private static j_2.f_2<DuelCard> diffCallback = new j_2.f_2<DuelCard>() {
        @Override
        public boolean a(DuelCard oldItem, DuelCard newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean b(DuelCard oldItem, DuelCard newItem) {
            return oldItem.getGuid().equals(newItem.getGuid());
        }

        // Checks the field groups in a fixed order and reports only the first one that differs.
        // For example, if both the share count and the like count changed, the payload is just
        // "SHARE". "CARD" covers any other difference that equals detects, and when nothing
        // differs the base class result is returned.
        @Nullable
        @Override
        public Object c(DuelCard oldItem, DuelCard newItem) {

            StringBuilder diff = new StringBuilder();
            if (oldItem.isShared() != newItem.isShared()
                    || oldItem.isShareable() != newItem.isShareable()
                    || oldItem.getSharedCount() != newItem.getSharedCount()){
                diff.append("SHARE");
            } else if (oldItem.isFavorite() != newItem.isFavorite()
                    || oldItem.getFavoritesCount() != newItem.getFavoritesCount()){
                diff.append("FAVORITE");
            } else if (oldItem.isLiked() != newItem.isLiked()
                    || oldItem.getLikesCount() != newItem.getLikesCount()){
                diff.append("LIKE");
            } else if (!oldItem.equals(newItem)){
                diff.append("CARD");
            }
            return diff.toString().isEmpty() ? super.c(oldItem, newItem) : diff.toString();
        }
    };

    DuelCardListAdapter(b_2<List<DuelCard>> delegatesManager) {
        super(delegatesManager, diffCallback);
    }

    /**
     * A BehaviorSubject keeps its latest value, so a subscriber that arrives after a list change
     * still receives the current emptiness right away.
     */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> empty = io.reactivex.subjects.BehaviorSubject.create();

    /** Whether the list shown is empty, each time a new list is shown. */
    ik.n_2<Boolean> observeEmpty() {
        // distinctUntilChanged drops repeated values, so two non-empty lists in a row produce a
        // single false.
        return ik.n_2.of(empty.distinctUntilChanged());
    }

    @Override
    public void onCurrentListChanged(@Nullable androidx.paging.PagedList<DuelCard> previousList,
                                     @Nullable androidx.paging.PagedList<DuelCard> currentList) {
        // Only the new list matters, and a null list counts as empty, so clearing the list emits
        // true.
        empty.onNext(currentList == null || currentList.isEmpty());
    }
}
