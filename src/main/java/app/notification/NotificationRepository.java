package app.notification;

import app.network.ApiService;
import app.notification.cache.NotificationCounterDao;
import app.notification.cache.NotificationCounterObject;
import app.notification.cache.NotificationDao;
import app.notification.cache.NotificationObject;
import app.notification.mapper.NotificationToObjectMapper;
import app.notification.mapper.ResponseItemToNotificationMapper;

import com.oblezo.data.api.requests.verification.RequestNotificationIds;
import com.oblezo.data.api.responses.ResponseNotificationItem;
import com.oblezo.data.api.responses.ResponseNotifications;
import com.oblezo.domain.entity.Notification;
import com.oblezo.domain.entity.NotificationData;

import java.util.Collections;
import java.util.List;

/**
 * The notifications inbox: pages from GET /v3/notifications cached in Room (table notification), the unseen
 * count (table unseen_count_notification), and the seen marks, kept locally as "shown, not sent" until
 * PATCH /v3/notifications/seen has taken them.
 */
public class NotificationRepository {

    /** The one row of the unseen-count table. */
    private static final int UNSEEN_COUNTER_ID = 1;

    private final ApiService api;
    private final NotificationDao notificationDao;
    private final NotificationCounterDao counterDao;
    private final ResponseItemToNotificationMapper responseMapper;
    private final NotificationToObjectMapper objectMapper;

    public NotificationRepository(ApiService api,
                                  NotificationDao notificationDao,
                                  NotificationCounterDao counterDao,
                                  ResponseItemToNotificationMapper responseMapper,
                                  NotificationToObjectMapper objectMapper) {
        this.api = api;
        this.notificationDao = notificationDao;
        this.counterDao = counterDao;
        this.responseMapper = responseMapper;
        this.objectMapper = objectMapper;
    }

    /** Ids of the notifications seen on this device but not yet reported to the server. */
    public ik.j_2<List<String>> getPendingNotificationIds() {
        return notificationDao.getUnsentGuids();
    }

    /** Marks the notifications as reported to the server. */
    public ik.b_2 updateSentStatus(List<String> ids) {
        return notificationDao.markSent(ids);
    }

    /** Reports the notifications as seen; the answer carries the new unseen count. */
    public ik.t_2<ResponseNotifications> patchNotificationsSeen(List<String> ids) {
        return api.markNotificationsSeen(new RequestNotificationIds(ids));
    }

    /** Stores the unseen count of a server answer. */
    public ik.b_2 storeUnseenCount2(ResponseNotifications response) {
        return ik.b_2.t(() -> {
            storeUnseenCount(response.getUnseenCount());
            return null;
        });
    }

    /** Marks the notifications seen here; they are reported to the server on the next fetch. */
    public ik.b_2 updateSeenStatus(List<String> ids) {
        return notificationDao.markShownByGuids(ids);
    }

    /** Marks every notification seen, on the server and here. */
    public ik.b_2 patchAllSeenStatus() {
        return api.markAllNotificationsSeen()
                .c(ik.b_2.t(() -> {
                    notificationDao.markAllShown();
                    storeUnseenCount(0);
                    return null;
                }));
    }

    /** Empties the cached inbox. */
    public ik.b_2 clearNotifications() {
        return ik.b_2.t(() -> {
            notificationDao.deleteAll();
            return null;
        });
    }

    /** The cached inbox, newest first, for paging. */
    public y0.d_2.b_2<Integer, Notification> subscribeNotifications() {
        return notificationDao.getNotifications().b(objectMapper::decode);
    }

    /** Caches a page (a refresh replaces the cache) and its unseen count. */
    public ik.b_2 storeNotifications(NotificationData data, boolean isRefresh) {
        return ik.b_2.t(() -> {
            List<NotificationObject> objects = objectMapper.encodeAll(data.getList());
            if (isRefresh) {
                notificationDao.deleteAll();
            }
            notificationDao.insertAll(objects);
            Integer unseen = data.getUnseenCount();
            storeUnseenCount(unseen != null ? unseen : 0);
            return null;
        });
    }

    /** Loads a page of the inbox from the server: {@code size} notifications from {@code offset}. */
    public ik.t_2<NotificationData> fetchNotifications(int offset, int size, String language) {
        return api.getNotifications(size, offset, language, null).u(this::toNotificationData);
    }

    public ik.f_2<Integer> observeUnseenCount() {
        return counterDao.observeUnseenCount();
    }

    private NotificationData toNotificationData(ResponseNotifications response) {
        List<ResponseNotificationItem> items = response.getData();
        List<Notification> notifications = items == null
                ? Collections.<Notification>emptyList()
                : responseMapper.encodeAll(items);
        return new NotificationData(response.getUnseenCount(), notifications);
    }

    private void storeUnseenCount(int count) {
        counterDao.insert(new NotificationCounterObject(UNSEEN_COUNTER_ID, count));
    }
}
