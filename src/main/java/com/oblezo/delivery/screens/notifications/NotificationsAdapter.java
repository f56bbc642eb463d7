/*
 * Shows notifications in a paged list and, whenever scrolling stops, reports each visible item not
 * yet marked shown through ShownCallback. DIFF_CALLBACK matches items by guid and returns the
 * SHOWN payload when the shown flag differs. The scroll listener is built in the constructor and
 * is added or removed as the adapter is attached to or detached from a RecyclerView. Each new
 * current list also pushes an is-empty flag into emptyState, which is read through getEmptyState.
 */
package com.oblezo.delivery.screens.notifications;

import androidx.recyclerview.widget.j_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.Notification;

import ei.AdapterDelegatesManager;

import java.util.List;
import java.util.Objects;

import app.cards.FeedListAdapterBase;

public final class NotificationsAdapter extends FeedListAdapterBase<Notification> {
    /**
     * Receives each visible unshown item. The adapter never changes the item itself, so the same
     * item is reported again after every stop until its shown flag changes.
     */
    private final ShownCallback callback;
    private RecyclerView.OnScrollListener scrollListener;

    public interface ShownCallback {
        void onShown(Notification notification);
    }

    public static final class Companion {
        private Companion() {
            super();
        }


        public enum ChangePayload {
            SHOWN
        }
    }

    private static final j_2.f_2<Notification> DIFF_CALLBACK = new j_2.f_2<Notification>() {
        @Override
        public boolean a(Notification oldItem, Notification newItem) {
            // Two items match here only if equals holds for the whole object.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean b(Notification oldItem, Notification newItem) {
            // Identity is the guid alone, so an item whose other fields change keeps its place in
            // the list.
            return Objects.equals(oldItem.getGuid(), newItem.getGuid());
        }

        // Only the shown state changed: rebind with a partial payload
        @Override
        public Object c(Notification oldItem, Notification newItem) {
            // SHOWN is chosen whenever the flag differs, even if other fields changed too;
            // otherwise the base class decides.
            if (oldItem.isShown() != newItem.isShown()) {
                return Companion.ChangePayload.SHOWN;
            }
            return super.c(oldItem, newItem);
        }
    };

    /**
     * Adapter for notification list items.
     *
     * @param callback callback to invoke when new notification is shown on screen.
     */
    public NotificationsAdapter(ShownCallback callback, AdapterDelegatesManager<List<Notification>> delegatesManager) {
        super(delegatesManager, DIFF_CALLBACK);
        this.callback = callback;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, report visible notifications that were not shown yet
                if (newState == 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Other layout managers give no visible range here, so nothing is reported for
                    // them.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        int first = manager.findFirstVisibleItemPosition();
                        int last = manager.findLastVisibleItemPosition();
                        // -1 is RecyclerView.NO_POSITION, returned when nothing is visible. For
                        // example, a first of 3 and a last of 6 check positions 3 to 6 inclusive,
                        // skipping null entries.
                        if (first != -1 && last != -1) {
                            for (; first <= last; first++) {
                                Notification notification = getItem(first);
                                if (notification != null && !notification.isShown()) {
                                    callback.onShown(notification);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Holds the latest empty flag, so a new subscriber gets the current value as soon as it
     * subscribes.
     */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> emptyState = io.reactivex.subjects.BehaviorSubject.create();

    /** Whether the list shown is empty, each time a new list is shown. */
    public ik.n_2<Boolean> getEmptyState() {
        // Repeated equal flags are dropped, so subscribers see only switches between empty and
        // non-empty.
        return ik.n_2.of(emptyState.distinctUntilChanged());
    }

    @Override
    public void onCurrentListChanged(androidx.paging.PagedList<Notification> previousList,
                                     androidx.paging.PagedList<Notification> currentList) {
        // A null current list counts as empty.
        emptyState.onNext(currentList == null || currentList.isEmpty());
    }

    // Attached to a RecyclerView: start tracking scrolling
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The same listener instance is removed on detach, keeping additions and removals paired.
        recyclerView.addOnScrollListener(scrollListener);
    }

    // Detached from a RecyclerView: stop tracking scrolling
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
