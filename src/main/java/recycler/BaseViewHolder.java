package recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * A row of a {@link BaseAdapter}: binds one item, keeps the subscriptions it makes while bound
 * (cleared when it is recycled) and posts its events through the adapter.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final BaseAdapter<T, ?> adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public BaseViewHolder(BaseAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /** Shows {@code item} at {@code position}. */
    public abstract void bind(T item, int position);

    /** Partial rebind; by default a full one. */
    public void bind(T item, int position, List<Object> payloads) {
        bind(item, position);
    }

    /** Called when the row is recycled, after its subscriptions are disposed. */
    public void close() {
    }

    /** Keeps a subscription until the row is recycled. */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The adapter the row belongs to. */
    public BaseAdapter<T, ?> getAdapter() {
        return adapter;
    }

    /** Where the row posts its events: the adapter's event stream. */
    public SelectionListener getListener() {
        return adapter::emit;
    }

    /** Receives the events a row posts (a selection, a tap on a label). */
    public interface SelectionListener {
        void onSelect(Object event);
    }

    final void unbind() {
        disposables.clear();
        close();
    }
}
