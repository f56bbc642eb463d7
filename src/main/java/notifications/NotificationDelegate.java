/*
 * Handles every position of a notification list. a(...) always answers true, c(...) builds rows
 * through NotificationViewHolder.FACTORY with the one shared click listener, and b(...) binds the
 * notification at the given position together with its payloads.
 */
package notifications;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.Notification;

import java.util.List;

import xl.k_2;

public final class NotificationDelegate extends ei.a_2 {
    private final OnNotificationClickListener listener;

    public NotificationDelegate(OnNotificationClickListener listener) {
        this.listener = listener;
    }

    public interface OnNotificationClickListener {
        void onNotificationClick(Notification item);
    }

    /**
     * The Object-typed overrides only cast their arguments and forward to the typed overloads
     * below.
     */
    @Override
    public boolean a(Object items, int position) {
        return a((List<Notification>) items, position);
    }

    @Override
    public void b(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        b((List<Notification>) items, position, holder, payloads);
    }

    @Override
    protected RecyclerView.ViewHolder c(ViewGroup parent) {
        k_2.g(parent, "parent");
        return NotificationViewHolder.FACTORY.create(parent, listener);
    }

    /**
     * Always true, so wherever this delegate is placed it accepts every item whatever the
     * position.
     */
    protected boolean a(List<Notification> items, int position) {
        k_2.g(items, "items");
        return true;
    }

    /**
     * Assumes the holder came from c, since it is cast to NotificationViewHolder. Position must
     * lie inside items.
     */
    protected void b(List<Notification> items, int position,
                     RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        k_2.g(items, "items");
        k_2.g(holder, "holder");
        k_2.g(payloads, "payloads");
        ((NotificationViewHolder) holder).bind(items.get(position), payloads);
    }
}
