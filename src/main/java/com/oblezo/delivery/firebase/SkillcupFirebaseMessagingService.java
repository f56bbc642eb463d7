/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is turned into a domain
 * Notification by the push handler; when that works, the notifier shows it with an intent built by
 * AuthorizationActivity. A refreshed registration token is queued on the work scheduler only while
 * the profile is not restricted and the workspace is not a secure domain. Dependencies come from
 * the application component, both at construction and again in onCreate.
 */
package com.oblezo.delivery.firebase;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.domain.entity.Notification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.engagement.NotificationInteractor;
import app.engagement.ProfileInteractor;
import app.engagement.PushNotificationHandler;
import app.engagement.WorkspaceManager;
import app.jobs.WorkScheduler;
import logging.Logger;
import notification.Notifier;

public class SkillcupFirebaseMessagingService extends FirebaseMessagingService {

    PushNotificationHandler firebaseInteractor;
    NotificationInteractor pushPreferences;
    Notifier notificationDispatcher;
    ProfileInteractor userSession;
    WorkScheduler pushTokenRepository;
    WorkspaceManager appSettings;

    public SkillcupFirebaseMessagingService() {
        super();
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Both conditions must hold; otherwise a refreshed token is only logged and never queued.
     */
    private boolean isTokenSyncAllowed() {
        return !userSession.isRestricted() && !appSettings.isSecureDomain();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Notification skillcupNotification = firebaseInteractor.notificationFrom(remoteMessage);
        // A null result means the handler produced no notification for this message, so nothing is
        // shown or logged.
        if (skillcupNotification != null) {
            notificationDispatcher.showNotification(
                    skillcupNotification,
                    AuthorizationActivity.createNotificationIntent(this, skillcupNotification));
            Logger.debug("Notification Created %s", skillcupNotification.toString());
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.debug("Refreshed token: %s", token);
        if (isTokenSyncAllowed()) {
            pushTokenRepository.enqueueFirebaseToken(token);
        }
    }
}
