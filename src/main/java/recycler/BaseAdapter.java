package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter over one row layout: rows are made by a {@link HolderFactory}, items are set as a
 * list (or streamed in), and rows post their events (clicks, selections) to one stream.
 */
public class BaseAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    /** Makes a row for the adapter {@code A} from an inflated view. */
    public interface HolderFactory<A, VH> {
        VH create(A adapter, View itemView);
    }

    @LayoutRes
    private final int layoutRes;
    private final HolderFactory<BaseAdapter<T, VH>, VH> factory;
    private final List<T> items = new ArrayList<>();
    private final PublishSubject<Object> events = PublishSubject.create();

    public BaseAdapter(@LayoutRes int layoutRes, HolderFactory<BaseAdapter<T, VH>, VH> factory) {
        this.layoutRes = layoutRes;
        this.factory = factory;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return factory.create(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            holder.bind(items.get(position), position);
        } else {
            holder.bind(items.get(position), position, payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The items shown, in order (a read-only view). */
    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** Replaces the items shown. */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Appends items as the stream delivers them (on the main thread); dispose to stop. */
    public Disposable bindItems(Flowable<? extends T> source) {
        return source.observeOn(AndroidSchedulers.mainThread()).subscribe(item -> {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        });
    }

    /** Same as {@link #subscribeItems}: the items shown are replaced by each list the stream delivers. */
    @SuppressWarnings("rawtypes")
    public Disposable bindItems(Observable<? extends List> source) {
        return subscribeItems(source);
    }

    /** Replaces the items shown with each list the stream delivers (callers deliver on the main thread); dispose to stop. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Disposable subscribeItems(Observable<? extends List> source) {
        return source.subscribe(list -> setItems((List<T>) list));
    }

    /** Same as {@link #subscribeItems}: the items shown are replaced by each list the stream delivers. */
    @SuppressWarnings("rawtypes")
    public Disposable replaceItems(Observable<? extends List> source) {
        return subscribeItems(source);
    }

    /** Same as {@link #events()}: the taps the rows post. */
    public Observable<Object> getItemClicks() {
        return events();
    }

    /** Same as {@link #events()}: the selections the rows post. */
    public Observable<Object> getSelections() {
        return events();
    }

    /** Events posted by the rows. */
    public Observable<Object> events() {
        return events.hide();
    }

    /** Same as {@link #events()}. */
    public Observable<Object> observeEvents() {
        return events();
    }

    /** Same as {@link #events()}. */
    public Observable<Object> clickEvents() {
        return events();
    }

    /** Posts a row event to {@link #events()}. */
    public void emit(Object event) {
        events.onNext(event);
    }

    /** Same as {@link #emit(Object)}. */
    public void post(Object event) {
        emit(event);
    }

    /** Same as {@link #emit(Object)}. */
    public void postEvent(Object event) {
        emit(event);
    }
}
