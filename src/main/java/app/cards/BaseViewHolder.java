package app.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A view holder that shows one item of type {@code T}. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows {@code item}; called by the adapter. */
    public final void bindItem(T item) {
        this.item = item;
        bind(item);
    }

    protected abstract void bind(T item);

    public T getItem() {
        return item;
    }
}
