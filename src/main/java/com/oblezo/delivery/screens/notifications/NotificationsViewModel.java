/*
 * Drives the notifications screen: it builds a paged stream of notifications from the interactor,
 * opens a notification after checking it, and marks the guids of dismissed notifications as seen.
 * Opening runs validateItem and then the interactor's handleNotification, and handleError routes
 * any failure into errors, unpublishedTypes or mapError. Dismissed items enter
 * notificationSubject, which the constructor subscribes to through subscribeToNotifications. The
 * data source object is both the pager's boundary callback and the source of network load state;
 * it is reloaded at construction and by invalidateDataSource.
 */
package com.oblezo.delivery.screens.notifications;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.Notification;

import app.data.NotificationDataSource;

import app.duel.exceptions.DeletedGameException;
import app.duel.exceptions.ExpiredGameException;
import h8.InvalidNotificationException;
import app.duel.exceptions.NotInProgressException;

import hl.Schedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import ik.t_2;

import il.b_2;

import app.engagement.NotificationInteractor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lk.AndroidSchedulers;

import kotlin.NoWhenBranchMatchedException;

import app.state.ValueStateHolder;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

public final class NotificationsViewModel extends SkillcupViewModel {

    private final NotificationInteractor interactor;
    /**
     * Receives the type of each notification that validateItem rejected; it is read through
     * getContentUnpublished.
     */
    private final b_2<Notification.Type> unpublishedTypes;
    /**
     * Gets the not-in-progress, deleted and expired game errors raised while opening a
     * notification.
     */
    private final ValueStateHolder<Boolean> errors;
    /**
     * Also serves as the paged list builder's boundary callback; its disposables are cleared in
     * onCleared.
     */
    private final NotificationDataSource dataSourceFactory;
    private final b_2<Notification> notificationSubject;
    private final Flowable<PagedList<Notification>> pagedNotifications;
    /**
     * One paging config shared by the data source and the paged list builder.
     */
    private static final y0.g_2.f_2 PAGED_LIST_CONFIG = new y0.g_2.f_2.a_2()
        .b(false)
        .c(15)
        .e(15)
        .a();

    public NotificationsViewModel(NotificationInteractor interactor) {
        this.interactor = interactor;
        this.unpublishedTypes = b_2.g1();
        this.errors = new ValueStateHolder<>();
        this.dataSourceFactory = new NotificationDataSource(interactor, PAGED_LIST_CONFIG);
        this.notificationSubject = b_2.g1();
        // LATEST keeps only the newest paged list when the consumer is slower than the producer.
        this.pagedNotifications = new RxPagedListBuilder<>(interactor.getNotificationsPager(), PAGED_LIST_CONFIG).setBoundaryCallback(this.dataSourceFactory).buildFlowable(BackpressureStrategy.LATEST);
        // The seen-marking pipeline is subscribed before the first reload, so dismissals are
        // handled for the whole life of the view model.
        subscribeToNotifications();
        invalidateDataSource();
    }

    // Collects shown notifications in batches and marks their guids as seen
    private void subscribeToNotifications() {
        // Guids come from extractGuid, lists that isNotEmpty rejects are never sent, and each
        // remaining list goes to markBatchShown.
        addDisposable(this.notificationSubject.M0(Schedulers.c()).u0(Schedulers.c())
            .p0(notification -> extractGuid(notification))
            .i(500L, TimeUnit.MILLISECONDS, 5)
            .O(list -> isNotEmpty(list))
            .V(list -> markBatchShown(this, list))
            .z());
    }
    private static final String extractGuid(Notification it) {
        return it.getGuid();
    }
    private static final boolean isNotEmpty(List it) {
        return !it.isEmpty();
    }
    private static final Completable markBatchShown(NotificationsViewModel viewModel, List it) {
        // A failed mark request completes without an error instead of surfacing as one.
        return viewModel.interactor.markNotificationsSeen(it).onErrorComplete();
    }

    public final ik.n_2<Notification.Type> getContentUnpublished() {
        return this.unpublishedTypes.h0();
    }

    public final ValueStateHolder<Boolean> getErrors() {
        return this.errors;
    }

    public final ValueStateHolder<Object> getNetworkState() {
        // Load state is read straight from the data source object.
        return this.dataSourceFactory.getLoadState();
    }

    public final void refresh() {
        addDisposable(this.interactor.refreshNotifications()
            .D(Schedulers.c())
            .v(Schedulers.c())
            .B(() -> { }, Throwable::printStackTrace));
    }

    public final void invalidateDataSource() {
        // The constructor also calls this once.
        this.dataSourceFactory.reload();
    }

    public final void openNotification(Notification item) {
        // Validation runs first, so an invalid item never reaches the interactor. The interactor
        // gets the original item with source EVENTS, and a failure from either step goes to
        // handleError.
        addDisposable(t_2.r(() -> validateItem(item))
            .o(notification -> publishEvent(this, item, notification))
            .D(Schedulers.c())
            .v(AndroidSchedulers.a())
            .B(() -> noOp(), e -> handleError(this, item, e)));
    }
    private static final Notification validateItem(Notification item) throws InvalidNotificationException {
        String taskId = item.getTaskId();
        boolean hasTask = taskId != null;
        boolean valid;
        // Each listed type has its own rule; a type with no case here throws
        // NoWhenBranchMatchedException instead of passing.
        switch (item.getType()) {
            case TYPE_NEW_CARD_TASK:
            case TYPE_NEW_TRAINING_TASK:
            case TYPE_USER_OFFLINE_TYPE_1:
            case TYPE_NEW_DUEL_TASK: {
                // Task-assignment types need the user to be the assignee and the item to carry a
                // task id.
                valid = item.isAssignee() && hasTask;
                break;
            }
            case TYPE_NEW_TRAINING_AVAILABLE:
            case TYPE_NEW_FEED_CARD:
            case TYPE_NEW_FEED_TRAINING:
            case TYPE_NEW_FEED_DUEL:
            case TYPE_CHANGE_FEED_CARD:
            case TYPE_CHANGE_FEED_TRAINING:
            case TYPE_CHANGE_FEED_DUEL:
            case TYPE_CHANGE_FIRST_TIME_TRAINING:
            case TYPE_CHANGE_TIME_TRAINING: {
                // Feed and training-change types need the item to be published and to carry a task
                // id. For example, an unpublished TYPE_NEW_FEED_CARD fails, and its type reaches
                // unpublishedTypes.
                valid = item.isPublished() && hasTask;
                break;
            }
            case NEW_TASK_ASSIGNMENT_CHANGE_TIME: {
                valid = true;
                break;
            }
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TRAINING:
            case TYPE_CHANGE_TIME_FROM_INDEFINITELY_TO_TIME_TASK: {
                valid = item.isAssignee() && hasTask;
                break;
            }
            case TYPE_CHANGE_TIME_TASK: {
                valid = item.isAssignee() && hasTask;
                break;
            }
            case TYPE_CHANGE_FIRST_TIME_TASK: {
                valid = item.isAssignee() && hasTask;
                break;
            }
            case TYPE_ALREADY_EXPIRED_ENTITY:
            case TYPE_DUEL_GAME_RESULT:
            case TYPE_NEW_DUEL_AVAILABLE:
            case TYPE_CUSTOM:
            case TYPE_DUEL_GAME_RESULT_DRAW:
            case TYPE_DUEL_GAME_RESULT_WINNER:
            case TYPE_DUEL_GAME_RESULT_LOSER: {
                valid = true;
                break;
            }
            // Expired and duel-game types need only a task id.
            case TYPE_EXPIRED_TASK: {
                valid = hasTask;
                break;
            }
            case TYPE_EXPIRED_TRAINING: {
                valid = hasTask;
                break;
            }
            case TYPE_USER_OFFLINE_TYPE_2: {
                valid = true;
                break;
            }
            case TYPE_NEW_DUEL_GAME: {
                valid = hasTask;
                break;
            }
            case TYPE_NEW_DUEL_GAME_REMINDER_2H: {
                valid = hasTask;
                break;
            }
            case TYPE_NEW_DUEL_GAME_REMINDER_23H: {
                valid = hasTask;
                break;
            }
            case TYPE_NEW_DUEL_GAME_REMINDER_23H_40M: {
                valid = hasTask;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (valid)
            return item;
        // An invalid item becomes InvalidNotificationException, which handleError maps to
        // unpublishedTypes.
        throw new InvalidNotificationException();
    }
    private static final Completable publishEvent(NotificationsViewModel viewModel, Notification item, Notification it) {
        return viewModel.interactor.handleNotification(item, NotificationSource.EVENTS);
    }
    private static final void noOp() {
    }
    private static final void handleError(NotificationsViewModel viewModel, Notification item, Throwable it) {
        // The three game exceptions go to errors, InvalidNotificationException sends the item's
        // type to unpublishedTypes, and anything else goes to mapError.
        boolean handled = it instanceof NotInProgressException;
        if (!handled)
            handled = it instanceof DeletedGameException;
        if (!handled)
            handled = it instanceof ExpiredGameException;
        if (handled) {
            viewModel.errors.postError(it);
        } else {
            boolean invalid = it instanceof InvalidNotificationException;
            if (invalid) {
                viewModel.unpublishedTypes.d(item.getType());
            } else {
                viewModel.mapError(it);
            }
        }
    }

    public final ik.f_2<PagedList<Notification>> getPagedNotifications() {
        return ik.f_2.of(this.pagedNotifications);
    }

    public final void dismissNotification(Notification item) {
        // The item joins the batched seen-marking pipeline built in subscribeToNotifications.
        this.notificationSubject.d(item);
    }

    @Override
    protected void onCleared() {
        // The data source's own subscriptions are cleared before the base class cleanup.
        this.dataSourceFactory.clearDisposables();
        super.onCleared();
    }

    public static final class Companion {

        private Companion() {

        }
    }
}
