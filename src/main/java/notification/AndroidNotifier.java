/*
 * Posts notifications through the system NotificationManager on one fixed channel. The constructor
 * looks up the manager and, on Android O and later, creates that channel, so showNotification can
 * target the channel id straight away. Each notification uses the domain object's icon, title,
 * description and unique id, and is given the caller's PendingIntent as its tap action.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.oblezo.domain.entity.Notification;

public class AndroidNotifier implements Notifier {

    private final Context context;

    private final NotificationManager notificationManager;

    public AndroidNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before notify on Android O and later. Creating a channel again
        // with the same id does not make a second one.
        createChannel();
    }

    private void createChannel() {
        // Notification channels exist only from Android O; older versions rely on the builder's
        // priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "ru.oblezo.skillcup.notifications",
                    "Skill Cup",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("Notifications from Skill Cup");
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void showNotification(Notification notification, PendingIntent pendingIntent) {
        // The channel id must match the id used in createChannel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ru.oblezo.skillcup.notifications")
                .setSmallIcon(notification.getIconResId())
                .setColor(Color.WHITE)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getDescription())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // getUnique serves as the notification id, so posting again with the same value replaces
        // the notification already shown.
        notificationManager.notify(notification.getUnique(), builder.build());
    }
}
