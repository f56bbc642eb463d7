/*
 * Declares operations on the notification table: bulk insert and delete, ordered reading, marking
 * rows shown or sent, and listing unsent guids.
 */
package app.notification.cache;

import ik.j_2;

import java.util.List;

public interface NotificationDao {
    void deleteAll();

    j_2<List<String>> getUnsentGuids();

    y0.d_2.b_2<Integer, NotificationObject> getNotifications();

    void insertAll(List<NotificationObject> list);

    void markAllShown();

    ik.b_2 markSent(List<String> list);

    ik.b_2 markShownByGuids(List<String> list);
}
