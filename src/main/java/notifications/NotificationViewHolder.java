/*
 * Displays one notification row: the factory inflates the item layout, bind fills it, and a click
 * passes the notification to an optional listener. A full bind (no payloads) formats the timestamp
 * with a pattern taken from string resources in the default locale and time zone, sets the unread
 * indicator, and shows the title and description only when they are non-empty. A partial bind
 * (payloads present) refreshes only the indicator, so changed text needs a full bind.
 */
package notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.Notification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ru.oblezo.bmwstart.R;

import app.ui.binding.NotificationItemBinding;

import xl.g_2;
import xl.k_2;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared creator of rows; its constructor argument is ignored.
     */
    public static final Factory FACTORY = new Factory(null);

    private final NotificationItemBinding binding;
    private final NotificationDelegate.OnNotificationClickListener listener;

    private NotificationViewHolder(NotificationItemBinding binding, NotificationDelegate.OnNotificationClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * The extra trailing argument is ignored; this delegates to the private constructor so the
     * factory can build instances.
     */
    public NotificationViewHolder(NotificationItemBinding notificationItemBinding, NotificationDelegate.OnNotificationClickListener onNotificationClickListener, g_2 defaultConstructorMarker) {
        this(notificationItemBinding, onNotificationClickListener);
    }

    public final void bind(final Notification notification, List<? extends Object> list) {
        boolean noPayloads;
        k_2.g(notification, "obj");
        // A null or empty payload list means a full rebind. Any payload at all takes the
        // indicator-only branch below.
        if (list != null && !list.isEmpty()) {
            noPayloads = false;
        } else {
            noPayloads = true;
        }
        if (noPayloads) {
            // The resource string itself is the date pattern, so its translation controls the
            // shown format. A new formatter is built on every full bind.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.itemView.getContext().getResources().getString(R.string.notifications_in), Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            NotificationItemBinding notificationItemBinding = this.binding;
            notificationItemBinding.textViewTimestamp.setText(simpleDateFormat.format(new Date(notification.getTimestamp())));
            View imageViewIndicator = notificationItemBinding.imageViewIndicator;
            k_2.f(imageViewIndicator, "imageViewIndicator");
            // The indicator is visible while isShown() is false and gone once the notification has
            // been shown.
            imageViewIndicator.setVisibility(notification.isShown() ^ true ? View.VISIBLE : View.GONE);
            View textViewTitle = notificationItemBinding.textViewTitle;
            k_2.f(textViewTitle, "textViewTitle");
            CharSequence title = notification.getTitle();
            // A null or empty title collapses the view so no blank gap remains. The text is still
            // set, which replaces leftover text on a recycled row.
            textViewTitle.setVisibility((title == null || title.length() == 0) ? View.GONE : View.VISIBLE);
            notificationItemBinding.textViewTitle.setText(notification.getTitle());
            View textViewDescription = notificationItemBinding.textViewDescription;
            k_2.f(textViewDescription, "textViewDescription");
            CharSequence description = notification.getDescription();
            textViewDescription.setVisibility((description == null || description.length() == 0) ? View.GONE : View.VISIBLE);
            notificationItemBinding.textViewDescription.setText(notification.getDescription());
        } else {
            // The payload path touches only the indicator; timestamp, title and description keep
            // what the previous full bind set.
            View imageView = this.binding.imageViewIndicator;
            k_2.f(imageView, "binding.imageViewIndicator");
            imageView.setVisibility(notification.isShown() ^ true ? View.VISIBLE : View.GONE);
        }
        // A fresh listener is attached on every bind and captures this notification, so a recycled
        // row reports the item it now shows.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                NotificationViewHolder.onItemClick(notification, NotificationViewHolder.this, view);
            }
        });
    }

    /**
     * Does nothing when the holder was built with a null listener.
     */
    private static void onItemClick(Notification notification, NotificationViewHolder holder, View view) {
        k_2.g(notification, "$obj");
        k_2.g(holder, "this$0");
        NotificationDelegate.OnNotificationClickListener onNotificationClickListener = holder.listener;
        if (onNotificationClickListener != null) {
            onNotificationClickListener.onNotificationClick(notification);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates with attachToRoot false, since RecyclerView attaches the row itself.
         */
        public final NotificationViewHolder create(ViewGroup viewGroup, NotificationDelegate.OnNotificationClickListener listener) {
            k_2.g(viewGroup, "viewGroup");
            NotificationItemBinding inflate = NotificationItemBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            k_2.f(inflate, "inflate(LayoutInflater.f…ntext), viewGroup, false)");
            return new NotificationViewHolder(inflate, listener, null);
        }
    }
}
