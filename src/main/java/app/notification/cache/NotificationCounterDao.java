/*
 * Declares how the cached count of unseen notifications is read once, observed and stored.
 */
package app.notification.cache;

import ik.j_2;

public interface NotificationCounterDao {
    j_2<Integer> getUnseenCount();

    ik.f_2<Integer> observeUnseenCount();

    void insert(NotificationCounterObject notificationCounterObject);
}
