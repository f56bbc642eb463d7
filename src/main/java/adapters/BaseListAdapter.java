package adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.cards.BaseViewHolder;
import cards.CardAdapter;

/** A paged list adapter of one kind of row; tells whether the list shown is empty. */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends CardAdapter<T, VH> {

    protected BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** Whether the list shown is empty, each time a new list is shown. */
    public ik.n_2<Boolean> emptyStateChanges() {
        return observeEmpty();
    }
}
