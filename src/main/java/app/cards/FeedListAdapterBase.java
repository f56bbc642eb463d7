/*
 * Connects a paging adapter to an adapter-delegates manager. The paging base keeps the current
 * list and diffs each submitted list with the given item callback. Every view-type, creation, bind
 * and holder-lifecycle call is passed on to the delegates manager, together with that list where
 * the manager needs it. Binding first reads the item at the position, then hands the whole list
 * and the position to the manager, which picks the delegate.
 */
package app.cards;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

/** A paged list adapter whose item views come from adapter delegates (one delegate per kind of item). */
public class FeedListAdapterBase<T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Picks the delegate for each position and view type. It is set once in the constructor and is
     * never null afterwards.
     */
    protected final AdapterDelegatesManager<List<T>> delegatesManager;

    public FeedListAdapterBase(AdapterDelegatesManager<List<T>> delegatesManager, DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        // A missing manager fails here, at construction, and not later at the first layout.
        if (delegatesManager == null) {
            throw new NullPointerException("AdapterDelegatesManager is null");
        }
        this.delegatesManager = delegatesManager;
    }

    /**
     * getCurrentList() can be null before any list has been submitted. The empty list is returned
     * in that case, so the delegates always receive a list.
     */
    private List<T> items() {
        List<T> list = getCurrentList();
        return list != null ? list : Collections.<T>emptyList();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items(), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        getItem(position); // a paged list loads around the position bound
        // Null payloads mean a full bind of the item.
        delegatesManager.onBindViewHolder(items(), position, holder, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // This bind triggers the same paged load as the full bind. The payloads carry partial
        // changes found by the diff callback.
        getItem(position);
        delegatesManager.onBindViewHolder(items(), position, holder, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The manager finds the delegate by the holder's view type, so the delegate that created a
        // holder also receives its lifecycle calls.
        delegatesManager.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }
}
