/*
 * Runs every background sync in one fixed order: report reset, duel results, pending task patches,
 * favorites, comments, notifications and finally likes. The retry flag reaches only
 * resetSyncReports. LogoutInteractor.wipeUserData calls it with retry true before resetting the
 * profile.
 */
package app.engagement;

import likes.LikeInteractor;
import app.reports.ReportSync;

import ik.b_2;

public class SyncAllInteractor {

    private final CommentLoader dataInteractor;
    private final ReportSync syncInteractor;
    private final FavoriteRepository cacheInteractor;
    private final DuelGameRepository userInteractor;
    private final TaskSyncRepository sessionInteractor;
    private final LikeInteractor analyticsInteractor;
    private final NotificationInteractor notificationHandler;

    public SyncAllInteractor(final CommentLoader dataInteractor,
                             final ReportSync syncInteractor,
                             final FavoriteRepository cacheInteractor,
                             final DuelGameRepository userInteractor,
                             final TaskSyncRepository sessionInteractor,
                             final LikeInteractor analyticsInteractor,
                             final NotificationInteractor notificationHandler) {
        this.dataInteractor = dataInteractor;
        this.syncInteractor = syncInteractor;
        this.cacheInteractor = cacheInteractor;
        this.userInteractor = userInteractor;
        this.sessionInteractor = sessionInteractor;
        this.analyticsInteractor = analyticsInteractor;
        this.notificationHandler = notificationHandler;
    }

    public final b_2 syncAll(final boolean retry) {
        // Each of the seven sub-calls runs as soon as syncAll is called, because Java evaluates
        // the arguments while the chain is built. The .c calls follow the listed order.
        // Notifications go through NotificationInteractor.fetchNotifications, which also marks
        // pending ids seen and sent.
        return  b_2.of(syncInteractor.resetSyncReports(retry))
                             .c(userInteractor.syncResults())
                             .c(sessionInteractor.syncPendingPatches())
                             .c(cacheInteractor.syncFavorites())
                             .c(dataInteractor.loadMoreComments())
                             .c(notificationHandler.fetchNotifications())
                             .c(analyticsInteractor.syncLikes());
    }
}
