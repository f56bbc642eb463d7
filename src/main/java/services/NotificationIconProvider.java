package services;

import com.oblezo.domain.entity.Notification;

import ru.oblezo.bmwstart.R;

/** {@link ImageProvider} by the subject of the notification: duels, trainings, feed, or the inbox icon. */
public final class NotificationIconProvider implements ImageProvider {

    @Override
    public int imageFor(Notification.Type type) {
        String name = type.name();
        if (name.contains("DUEL")) {
            return R.drawable.ic_tab_duel;
        }
        if (name.contains("TRAINING")) {
            return R.drawable.ic_tab_train;
        }
        if (name.contains("FEED")) {
            return R.drawable.ic_tab_feed;
        }
        return R.drawable.ic_tab_notice;
    }
}
