/*
 * Routes tapped notifications to the right screen and keeps the notification list in step with the
 * repository. handleNotification picks a handler by notification type, usually refreshing the
 * linked task, training, duel or feed item first and then opening it on the DeliveryPresenter, and
 * it records titled clicks in analytics. The list side fetches pending ids, marks them seen and
 * sent, loads and stores pages, and exposes the pager and unseen count from
 * NotificationRepository. Item data passes through DataValidator with the stored user first name
 * before it is shown.
 */
package app.engagement;

import android.util.Pair;

import app.errors.ErrorCallback;
import app.events.DeliveryPresenter;
import app.duel.exceptions.ExpiredGameException;
import app.duel.exceptions.NotInProgressException;
import app.feed2.FeedDataSource;
import app.notification.NotificationRepository;
import app.prefs.KeyValueStore;
import app.task.TaskRepository;
import app.validation.DataValidator;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.notifications.NotificationSource;
import com.oblezo.delivery.screens.tasks.TaskListFragment;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.Notification;
import com.oblezo.domain.entity.NotificationData;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.task.TaskType;
import com.oblezo.domain.entity.training.TrainingItem;

import ik.b_2;
import ik.c_2;
import ik.d_2;
import ik.f_2;

import java.util.Collections;
import java.util.List;

public class NotificationInteractor {

    private final DeliveryPresenter screen;
    private final ErrorCallback errorReporter;
    private final NotificationRepository notificationsRepo;
    private final TaskRepository taskRepo;
    private final FeedDataSource postRepo;
    private final DuelGameRepository duelRepo;
    private final TaskSyncRepository taskInteractor;
    private final TrainingLoader trainingInteractor;
    private final FeedRepository feedInteractor;
    private final AnalyticsTracker analytics;
    private final KeyValueStore keyValueStore;

    public NotificationInteractor(final DeliveryPresenter screen,
                                  final ErrorCallback errorReporter,
                                  final NotificationRepository notificationsRepo,
                                  final TaskRepository taskRepo,
                                  final FeedDataSource postRepo,
                                  final DuelGameRepository duelRepo,
                                  final TaskSyncRepository taskInteractor,
                                  final TrainingLoader trainingInteractor,
                                  final FeedRepository feedInteractor,
                                  final AnalyticsTracker analytics,
                                  final KeyValueStore keyValueStore) {
        this.screen = screen;
        this.errorReporter = errorReporter;
        this.notificationsRepo = notificationsRepo;
        this.taskRepo = taskRepo;
        this.postRepo = postRepo;
        this.duelRepo = duelRepo;
        this.taskInteractor = taskInteractor;
        this.trainingInteractor = trainingInteractor;
        this.feedInteractor = feedInteractor;
        this.analytics = analytics;
        this.keyValueStore = keyValueStore;
    }

    /**
     * dispatchNotification sits inside a lambda, so routing runs when b_2.h invokes it rather than
     * when this method is called. The click is tracked through the separate lambda given to m.
     */
    public b_2 handleNotification(final Notification notification, NotificationSource source) {
        return b_2.h(() -> dispatchNotification(notification))
                          .m(() -> trackNotificationClick(notification, source));
    }

    private d_2 dispatchNotification(final Notification notification) {
        // Training-flavoured types are split between paths.
        // TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TRAINING and TYPE_EXPIRED_TRAINING go through
        // the task path, while TYPE_CHANGE_TIME_TRAINING and the other training types use the
        // training path. Moving a type between groups therefore changes which repository is
        // refreshed.
        switch (notification.getType()) {
            case TYPE_CHANGE_TIME_TASK:
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TASK:
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TRAINING:
            case TYPE_NEW_CARD_TASK:
            case TYPE_CHANGE_FIRST_TIME_TASK:
            case TYPE_NEW_TRAINING_TASK:
            case TYPE_EXPIRED_TASK:
            case TYPE_EXPIRED_TRAINING:
            case TYPE_USER_OFFLINE_TYPE_1:
                // Refreshes the content linked to the task id, then opens it as a post or a
                // training depending on the stored task type.
                return handleTaskNotification(notification);

            case TYPE_CHANGE_TIME_TRAINING:
            case TYPE_CHANGE_FIRST_TIME_TRAINING:
            case TYPE_NEW_TRAINING_AVAILABLE:
            case TYPE_NEW_FEED_TRAINING:
            case TYPE_CHANGE_FEED_TRAINING:
                // Syncs progress for just this task id, then looks the training up and opens it
                // without a task guid.
                return trainingInteractor
                        .syncProgressItem(Collections.singletonList(notification.getTaskId()))
                        .m(() -> openTrainingFromNotification(notification));

            case TYPE_NEW_DUEL_AVAILABLE:
                // Opens the duel list directly; no data is synced for this type.
                return b_2.u(screen::showDuels);

            case TYPE_NEW_FEED_DUEL:
            case TYPE_CHANGE_FEED_DUEL:
                // Syncs the one duel card, loads it, validates it through checkDuelCard and opens
                // it. notification.getTaskId() serves as the duel card id here.
                return duelRepo.syncCardsForIds(Collections.singletonList(notification.getTaskId()))
                               .e(duelRepo.fetchCardMaybe(notification.getTaskId()))
                               .s(this::checkDuelCard)
                               .h(this::openDuel)
                               .q();

            case TYPE_DUEL_GAME_RESULT_DRAW:
            case TYPE_DUEL_GAME_RESULT_WINNER:
            case TYPE_DUEL_GAME_RESULT_LOSER:
            case TYPE_DUEL_GAME_RESULT:
                // All four result types lead to the same screen; only the analytics title differs
                // between them.
                return b_2.u(screen::showGarteVia);

            case TYPE_ALREADY_EXPIRED_ENTITY:
                return b_2.u(this::markOverdue);

            case TYPE_NEW_FEED_CARD:
            case TYPE_CHANGE_FEED_CARD:
                // Feed types key on getPostId rather than getTaskId. The post is reloaded through
                // loadAndHideFeeds, read back from the feed data source, then shown by
                // showCardPost.
                return b_2.of(feedInteractor.loadAndHideFeeds(Collections.singletonList(notification.getPostId())))
                                     .e(postRepo.getFeedDataItem(notification.getPostId()))
                                     .h(this::showCardPost)
                                     .q();

            case TYPE_NEW_DUEL_GAME:
            case TYPE_NEW_DUEL_GAME_REMINDER_2H:
            case TYPE_NEW_DUEL_GAME_REMINDER_23H:
            case TYPE_NEW_DUEL_GAME_REMINDER_23H_40M:
                // The game and its card are fetched together. handleDuelError shows the same
                // screen as the duel results when the game is not in progress or has expired.
                return duelRepo.fetchGameWithCard(notification.getTaskId())
                               .s(this::checkDuelGameCard)
                               .h(screen::openDuelGame)
                               .f(this::handleDuelError)
                               .q();

            case TYPE_NEW_DUEL_TASK:
            case NEW_TASK_ASSIGNMENT_CHANGE_TIME:
                // Both types only switch the task list tab to IN_PROGRESS.
                return b_2.u(this::markInProgress);

            case TYPE_CUSTOM:
            case TYPE_USER_OFFLINE_TYPE_2:
                return b_2.u(screen::showCustomMessage);

            default:
                // Unknown types are reported as a RuntimeException whose message embeds the type,
                // e.g. "Notification type ( X) Not implemented!" for type X.
                errorReporter.accept(
                        new RuntimeException("Notification type ( "
                                             + notification.getType()
                                             + ") Not implemented!"));

                // Completes immediately without doing anything
                return c_2::a;
        }
    }

    private b_2 handleTaskNotification(final Notification notification) {
        // refreshLinkedContent receives a one-element list, so only this task is refreshed before
        // openTaskFromNotification reads it from taskRepo.
        return taskInteractor.refreshLinkedContent(Collections.singletonList(notification.getTaskId()))
                             .m(() -> openTaskFromNotification(notification));
    }

    public b_2 fetchNotifications() {
        // Each batch of pending ids goes through fetchNotificationData, which marks the batch seen
        // and then sent.
        return notificationsRepo.getPendingNotificationIds()
                                .l(this::fetchNotificationData);
    }

    private d_2 fetchNotificationData(List<String> pendingNotifications) {
        // updateSentStatus is built with the same list even when that list is empty; an empty list
        // skips only the seen patch.
        return fetchNotificationsByIds(pendingNotifications).c(notificationsRepo.updateSentStatus(pendingNotifications));
    }

    private b_2 fetchNotificationsByIds(List<String> pendingNotifications) {
        // b_2.g() stands in for an empty batch, so no seen patch is issued. Otherwise the seen
        // patch's result feeds storeUnseenCount2.
        return pendingNotifications.isEmpty()
                ? b_2.g()
                : notificationsRepo.patchNotificationsSeen(pendingNotifications)
                                   .o(notificationsRepo::storeUnseenCount2);
    }

    private void trackNotificationClick(final Notification notification, final NotificationSource source) {
        androidx.core.util.Pair<String, String> resultPair = buildNotificationTitleAndBody(notification);

        // Titles exist only for the types listed in buildNotificationTitleAndBody, so clicks on
        // TYPE_CUSTOM, TYPE_DUEL_GAME_RESULT, TYPE_NEW_DUEL_TASK, NEW_TASK_ASSIGNMENT_CHANGE_TIME
        // and both TYPE_USER_OFFLINE types are never tracked. A null description also skips
        // tracking.
        if (resultPair.first != null && resultPair.second != null) {
            trackClickedNotification(resultPair.first, resultPair.second, source);
        }
    }

    private void trackClickedNotification(final String type, final String body, final NotificationSource source) {
        // The type parameter receives the readable title, not the enum name. For example,
        // TYPE_DUEL_GAME_RESULT_WINNER from a push gives Type "Duel result_Victory", Body the
        // description and Source "Push".
        analytics.trackEvent(
                "Clicked Event Notification",
                Pair.create("Clicked Event Notification - Type", type),
                Pair.create("Clicked Event Notification - Body", body),
                Pair.create("Clicked Event Notification - Source", sourceName(source))
        );
    }

    private androidx.core.util.Pair<String, String> buildNotificationTitleAndBody(final Notification notification) {
        String title = null;

        // Several types share a title; both change-time task types, for example, map to "Card
        // deadline changed". Unlisted types leave title null.
        switch (notification.getType()) {
            case TYPE_CHANGE_TIME_TASK:
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TASK:
                title = "Card deadline changed";
                break;

            case TYPE_CHANGE_TIME_TRAINING:
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TRAINING:
                title = "Exercise deadline changed";
                break;

            case TYPE_NEW_CARD_TASK:
            case TYPE_CHANGE_FIRST_TIME_TRAINING:
            case TYPE_CHANGE_FIRST_TIME_TASK:
            case TYPE_NEW_TRAINING_TASK:
                title = "New task";
                break;

            case TYPE_NEW_TRAINING_AVAILABLE:
            case TYPE_NEW_FEED_TRAINING:
                title = "New exercise";
                break;

            case TYPE_NEW_DUEL_AVAILABLE:
            case TYPE_NEW_FEED_DUEL:
                title = "New duel";
                break;

            case TYPE_DUEL_GAME_RESULT_DRAW:
                title = "Duel result_Draw";
                break;

            case TYPE_DUEL_GAME_RESULT_WINNER:
                title = "Duel result_Victory";
                break;

            case TYPE_DUEL_GAME_RESULT_LOSER:
                title = "Duel result_Defeat";
                break;

            case TYPE_ALREADY_EXPIRED_ENTITY:
                title = "Task expired";
                break;

            case TYPE_EXPIRED_TASK:
            case TYPE_EXPIRED_TRAINING:
                title = "Task will expire";
                break;

            case TYPE_NEW_FEED_CARD:
                title = "New card";
                break;

            case TYPE_NEW_DUEL_GAME:
            case TYPE_NEW_DUEL_GAME_REMINDER_2H:
            case TYPE_NEW_DUEL_GAME_REMINDER_23H:
            case TYPE_NEW_DUEL_GAME_REMINDER_23H_40M:
                title = "Duel challenge";
                break;

            case TYPE_CHANGE_FEED_DUEL:
                title = "Edited duel";
                break;

            case TYPE_CHANGE_FEED_CARD:
                title = "Edited card";
                break;

            case TYPE_CHANGE_FEED_TRAINING:
                title = "Edited exercise";
                break;
        }

        return new androidx.core.util.Pair<>(title, notification.getDescription());
    }

    public b_2 markNotificationsSeen(List<String> items) {
        // Logs only the count, not the ids, before marking the given items seen.
        timber.log.Timber.d("onNotificationsSeen: %s", items.size());
        return notificationsRepo.updateSeenStatus(items);
    }

    public b_2 refreshNotifications() {
        // patchAllSeenStatus is chained ahead of clearNotifications.
        return notificationsRepo.patchAllSeenStatus()
                                .c(notificationsRepo.clearNotifications());
    }

    public y0.d_2.b_2<Integer, Notification> getNotificationsPager() {
        return notificationsRepo.subscribeNotifications();
    }

    private d_2 processNotificationData(boolean isRefresh, NotificationData data) {
        return notificationsRepo.storeNotifications(data, isRefresh);
    }

    public b_2 loadNotificationsPage(final int page,
                                     final int size,
                                     final String filter,
                                     final boolean isRefresh) {
        // Pending notifications are processed before the page is requested, and both repository
        // calls are made while this chain is assembled. The fetched NotificationData is stored
        // with the caller's isRefresh flag.
        return fetchNotifications()
                .f(notificationsRepo.fetchNotifications(page, size, filter))
                .o(data -> processNotificationData(isRefresh, data));
    }

    public f_2<Integer> observeUnseenCount() {
        return notificationsRepo.observeUnseenCount();
    }

    private void openTaskFromNotification(final Notification notification) {
        // A null result from b() opens nothing, and only POST and TRAINING task types lead
        // anywhere.
        TaskDataItem task = taskRepo.getTaskDataById(notification.getTaskId()).b();

        if (task != null) {
            if (task.getTaskType().equals(TaskType.POST)) {
                BasicCard card = task.getBasicCard();
                // Validation runs with the stored first name before the null check. The card then
                // opens under the task guid in the first id slot.
                DataValidator.validateBasicCard(card, UserNameKt.getUserFirstName(keyValueStore));
                if (card != null) {
                    screen.openPost(task.getGuid(), null, null, card,
                                    BaseNavigationActivity.NavigationSection.NOTIFICATIONS);
                }
            } else if (task.getTaskType().equals(TaskType.TRAINING)) {
                TrainingItem trainingItem = task.getTrainingItem();
                DataValidator.validateTrainingItem(trainingItem, UserNameKt.getUserFirstName(keyValueStore));
                if (trainingItem != null) {
                    // Unlike the training path in dispatchNotification, this path passes the task
                    // guid along with the training.
                    screen.openTraining(task.getGuid(), trainingItem);
                }
            }
        }
    }

    private void markInProgress() {
        screen.setTaskType(TaskListFragment.TaskType2.IN_PROGRESS);
    }

    private void markOverdue() {
        screen.setTaskType(TaskListFragment.TaskType2.OVERDUE);
    }

    private void openTrainingFromNotification(final Notification notification) {
        final TrainingItem item = trainingInteractor.getTraining(notification.getTaskId());

        if (item != null) {
            // No task guid is at hand on this path, so openTraining gets null for it.
            screen.openTraining(null, item);
        }
    }

    private void showCardPost(FeedDataItem item) {
        // Feed posts pass their own guid in the third slot of openPost and no task guid, unlike
        // task posts.
        DataValidator.validateFeeds(Collections.singletonList(item), UserNameKt.getUserFirstName(keyValueStore));
        screen.openPost(null, null, item.getGuid(), item.getBasicCard(),
                        BaseNavigationActivity.NavigationSection.NOTIFICATIONS);
    }

    private DuelCard checkDuelCard(DuelCard duelCard) {
        // Returns its argument unchanged so it can sit as a mapping step in the duel chain.
        DataValidator.validateDuelCard(duelCard, UserNameKt.getUserFirstName(keyValueStore));
        return duelCard;
    }

    /**
     * Send duel-card to show
     */

    private void openDuel(DuelCard duelCard) {
        screen.openDuel(duelCard, BaseNavigationActivity.NavigationSection.NOTIFICATIONS);
    }

    private DuelGameItem checkDuelGameCard(final DuelGameItem gameItem) {
        // Only the embedded duel card is validated; the game item is returned as it came in.
        DataValidator.validateDuelCard(gameItem.getDuelCard(), UserNameKt.getUserFirstName(keyValueStore));
        return gameItem;
    }

    private void handleDuelError(final Throwable ex) {
        // Other error types open no screen here.
        if (ex instanceof NotInProgressException || ex instanceof ExpiredGameException) {
            screen.showGarteVia();
        }
    }

    private String sourceName(final NotificationSource source) {
        // Any source other than PUSH, including null, is reported as "Events".
        return (source == NotificationSource.PUSH) ? "Push" : "Events";
    }
}
