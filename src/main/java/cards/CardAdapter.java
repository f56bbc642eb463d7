package cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.cards.BaseViewHolder;
import io.reactivex.subjects.BehaviorSubject;

/** A paged list adapter whose view holders each show one item ({@link BaseViewHolder#bindItem}). */
public abstract class CardAdapter<T, VH extends BaseViewHolder<T>> extends PagedListAdapter<T, VH> {

    private final BehaviorSubject<Boolean> empty = BehaviorSubject.create();

    protected CardAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = getItem(position);
        if (item != null) {
            holder.bindItem(item);
        }
    }

    /** Whether the list shown is empty, each time a new list is shown. */
    public ik.n_2<Boolean> observeEmpty() {
        return ik.n_2.of(empty.distinctUntilChanged());
    }

    @Override
    public void onCurrentListChanged(@Nullable PagedList<T> previousList, @Nullable PagedList<T> currentList) {
        empty.onNext(currentList == null || currentList.isEmpty());
    }
}
