/*
 * Static setters that a dependency-injection component can call to fill the messaging service's
 * fields one at a time. They sit in the service's package because the target fields are
 * package-private. Each setter only overwrites its field, so a second call keeps the last value,
 * and no argument is checked for null.
 */
package com.oblezo.delivery.firebase;

import app.engagement.NotificationInteractor;
import app.engagement.ProfileInteractor;
import app.engagement.PushNotificationHandler;
import app.engagement.WorkspaceManager;
import app.jobs.WorkScheduler;
import notification.Notifier;

public final class SkillcupFirebaseMessagingServiceInjector {

    public static void setFirebaseInteractor(
            SkillcupFirebaseMessagingService firebaseMessagingService,
            PushNotificationHandler interactor) {
        firebaseMessagingService.firebaseInteractor = interactor;
    }

    public static void setPushPreferences(
            SkillcupFirebaseMessagingService firebaseMessagingService,
            NotificationInteractor pushPreferences) {
        firebaseMessagingService.pushPreferences = pushPreferences;
    }

    public static void setNotificationDispatcher(
            SkillcupFirebaseMessagingService firebaseMessagingService,
            Notifier notificationDispatcher) {
        firebaseMessagingService.notificationDispatcher = notificationDispatcher;
    }

    public static void setUserSession(
            SkillcupFirebaseMessagingService firebaseMessagingService,
            ProfileInteractor userSession) {
        firebaseMessagingService.userSession = userSession;
    }

    /**
     * The WorkScheduler stored here is the one onNewToken uses to enqueue refreshed tokens.
     */
    public static void setPushTokenRepository(
            SkillcupFirebaseMessagingService firebaseMessagingService,
            WorkScheduler pushTokenRepository) {
        firebaseMessagingService.pushTokenRepository = pushTokenRepository;
    }

    /**
     * The WorkspaceManager stored here feeds the secure-domain check that gates token sync.
     */
    public static void setAppSettings(
            SkillcupFirebaseMessagingService firebaseMessagingService,
            WorkspaceManager appSettings) {
        firebaseMessagingService.appSettings = appSettings;
    }
}
