/*
 * Turns each received OneSignal event into a styled system notification. The event's payload is
 * read into a domain Notification through the injected push handler, and the notification's type
 * selects an icon resource. A lambda then sets the colour, small icon and content text on the
 * NotificationCompat.Builder of the object obtained from p(), and that object is handed back to
 * the event. The handler is injected in the constructor and read through getFirebaseInteractor.
 */
package com.oblezo.delivery.onesignal;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.Notification;
import com.onesignal.a3_2;
import com.onesignal.o1_2;
import com.onesignal.p1_2;
import com.onesignal.z1_2;

import app.engagement.PushNotificationHandler;

import java.math.BigInteger;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;

/**
 * Handles received OneSignal notifications and styles them with data from their payload.
 */
public final class NotificationOneSignalService implements a3_2.l0_2 {

    public PushNotificationHandler firebaseInteractor;

    public NotificationOneSignalService() {
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void remoteNotificationReceived(Context context, z1_2 notificationReceivedEvent) {
        p1_2 oneSignalNotification =
                notificationReceivedEvent != null ? notificationReceivedEvent.c() : null;
        // Without an event or its payload, the method returns before anything is passed back to
        // the event.
        if (oneSignalNotification == null) {
            return;
        }

        final Notification notification = buildNotification(oneSignalNotification);

        // The icon lookup happens only for a parsed notification; otherwise null leaves the
        // builder's small icon unchanged.
        final Integer gemHex = notification != null
                ? getFirebaseInteractor().imageFor(notification.getType())
                : null;

        o1_2 mutableNotification = oneSignalNotification.p();
        mutableNotification.U(builder -> applyNotificationStyle(gemHex, notification, builder));
        notificationReceivedEvent.b(mutableNotification);
    }

    private Notification buildNotification(p1_2 notification) {
        JSONObject data = notification != null ? notification.d() : null;
        // A payload without a data object yields null, which later gives no icon and null content
        // text.
        if (data == null) {
            return null;
        }

        String notificationId = notification.f();
        // Absent keys come back as the fallback text "null", the same literal each ternary below
        // checks before passing null in its place; clickAction is passed on as read.
        String postId = data.optString("post_id", "null");
        String cardId = data.optString("card_id", "null");
        String pushId = data.optString("push_id", "null");
        String clickAction = data.optString("click_action", "null");

        return getFirebaseInteractor().createNotification(
                clickAction,
                null,
                notificationId,
                Intrinsics.b(cardId, "null") ? null :cardId,
                Intrinsics.b(postId, "null") ? null : postId,
                Intrinsics.b(pushId, "null") ? null : pushId
        );
    }

    private static NotificationCompat.Builder applyNotificationStyle(Integer intValueInt, Notification notification,
            NotificationCompat.Builder builder) {
        Intrinsics.g(builder, "builder");
        // The hex colour is parsed through BigInteger and narrowed with intValue(), which keeps
        // the low 32 bits. An eight-digit ARGB value whose top bit is set becomes a negative int
        // this way, instead of overflowing the way Integer.parseInt would.
        builder.setColor(new BigInteger("FF00FF00", 16).intValue());
        if (intValueInt != null) {
            builder.setSmallIcon(intValueInt);
        }
        builder.setContentText(notification != null ? notification.getDescription() : null);
        return builder;
    }

    public final PushNotificationHandler getFirebaseInteractor() {
        PushNotificationHandler pushNotificationHandler = this.firebaseInteractor;
        if (pushNotificationHandler != null) {
            return pushNotificationHandler;
        }
        Intrinsics.t("firebaseInteractor");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        NotificationOneSignalService.Companion companion = new NotificationOneSignalService.Companion(null);
    }
}
