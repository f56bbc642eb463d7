/*
 * Turns incoming push messages into Notification objects and keeps the device's push registration
 * in sync with the server. Both messages and raw fields go through buildNotification, which
 * derives the type from the click action and picks an icon through the wrapped ImageProvider.
 * Token flows fetch a token from Google services, register it with FirebaseRepository and store
 * the returned device id in the key-value store. isDeviceIdValid unregisters that id and clears
 * it, and updateToken calls it before registering a new token. A launch counter is kept in the
 * same store.
 */
package app.engagement;

import com.oblezo.domain.entity.Notification;
import com.google.firebase.messaging.RemoteMessage;

import app.errors.ErrorCallback;
import app.jobs.WorkScheduler;
import app.network.NetworkException;
import app.network.interceptors.NoConnectionException;

import firebase.FirebaseRepository;

import io.reactivex.Completable;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

import services.GoogleServicesProvider;
import services.ImageProvider;

import app.prefs.KeyValueStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;

public final class PushNotificationHandler implements ImageProvider {

    private final GoogleServicesProvider googleServicesProvider;
    private final ErrorCallback exceptionReporter;
    private final KeyValueStore keyValueStore;
    private final FirebaseRepository firebaseRepository;
    private final WorkScheduler workManager;
    private final ImageProvider imageProvider;

    static {
        new Companion(null);
    }

    public PushNotificationHandler(
            GoogleServicesProvider googleServicesProvider,
            ErrorCallback exceptionReporter,
            KeyValueStore keyValueStore,
            FirebaseRepository firebaseRepository,
            WorkScheduler workManager,
            ImageProvider imageProvider
    ) {
        Intrinsics.checkNotNullParameter(googleServicesProvider, "googleServicesProvider");
        Intrinsics.checkNotNullParameter(exceptionReporter, "exceptionReporter");
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        Intrinsics.checkNotNullParameter(firebaseRepository, "firebaseRepository");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        Intrinsics.checkNotNullParameter(imageProvider, "imageProvider");

        this.googleServicesProvider = googleServicesProvider;
        this.exceptionReporter = exceptionReporter;
        this.keyValueStore = keyValueStore;
        this.firebaseRepository = firebaseRepository;
        this.workManager = workManager;
        this.imageProvider = imageProvider;
    }

    private Notification buildNotification(
            String clickAction, String title, String text, String cardId,
            String postId, String pushId) {

        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The click action is upper-cased with the default locale and must match a
        // Notification.Type constant exactly, or valueOf throws; both callers catch that and
        // return null.
        String uppercase = clickAction.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(uppercase, "this as java.lang.String).toUpperCase(locale)");
        Notification.Type type = Notification.Type.valueOf(uppercase);

        int imageResId = imageFor(type);
        String id = pushId;
        // A missing push id gets a random UUID as its id. The numeric id comes from the push id's
        // hash, or else from a second random UUID's hash, so the two ids are unrelated when they
        // are generated.
        if (id == null) {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            id = uuid;
        }

        int pullId = pushId != null ? pushId.hashCode() : UUID.randomUUID().hashCode();
        long creationTimestamp = System.currentTimeMillis();
        return new Notification(
                id,
                pullId,
                type,
                title,
                text,
                creationTimestamp,
                null,
                false,
                Integer.valueOf(imageResId),
                cardId,
                postId,
                true, true, true
        );
    }

    private void storeDeviceId(String token, String lang) {
        // Registration returns the device id directly, and it is stored for later use by
        // isDeviceIdValid.
        String deviceId = firebaseRepository.register(token, lang);
        keyValueStore.put("com.oblezo.key_firebase_device_id", deviceId);
    }

    private Completable registerToken() {
        // The language is read when the token arrives, and the actual work runs inside saveToken's
        // callable at subscription.
        Completable completable = googleServicesProvider.getToken()
                .flatMapCompletable((Function<String, Completable>) token -> {
                    Intrinsics.checkNotNullParameter(token, "token");
                    String lang = Locale.getDefault().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(lang, "language");
                    return saveToken(token, lang);
                });

        Intrinsics.checkNotNullExpressionValue(completable, "googleServicesProvider.g\u2026, language)\n            }");
        return completable;
    }

    private Completable saveToken(final String token, final String lang) {
        Callable callable = () -> {
            Intrinsics.checkNotNullParameter(token, "$token");
            Intrinsics.checkNotNullParameter(lang, "$language");
            // An empty token is ignored, and no registration happens.
            if ((token.length() > 0)) {
                storeDeviceId(token, lang);
            }
            return Completable.complete();
        };

        Completable fromCallable = Completable.fromCallable(callable);
        Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable {\n         \u2026able.complete()\n        }");
        return fromCallable;
    }

    @Override
    public int imageFor(Notification.Type type) {
        Intrinsics.checkNotNullParameter(type, "notificationType");
        // Delegates to the injected provider, so this class can itself be passed wherever an
        // ImageProvider is expected.
        return imageProvider.imageFor(type);
    }

    public final Notification notificationFrom(RemoteMessage rawNotification) {
        Notification notification = null;
        // A null message or a message without a notification part gives null without any report. A
        // missing click action or an unknown type throws, is reported, and also gives null. A
        // missing title or body becomes an empty string, and the card, post and push ids come from
        // the data map and may be null.
        if (rawNotification != null) {
            RemoteMessage.Notification remoteNotification = rawNotification.getNotification();
            if (remoteNotification != null) {
                try {
                    String str = remoteNotification.getClickAction();
                    if (str == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    Intrinsics.checkNotNullExpressionValue(str, "requireNotNull(remoteNotification.clickAction)");

                    String title = remoteNotification.getTitle();
                    String safeTitle = title == null ? "" : title;
                    String text = remoteNotification.getBody();
                    String safeText = text == null ? "" : text;

                    String cardId = rawNotification.getData().get("card_id");
                    String postId = rawNotification.getData().get("post_id");
                    String pushId = rawNotification.getData().get("push_id");

                    notification = buildNotification(str, safeTitle, safeText, cardId, postId, pushId);
                } catch (Exception e) {
                    exceptionReporter.accept(e);
                    notification = null;
                }
            }
        }
        return notification;
    }

    public final Notification createNotification(
            String clickAction, String title, String text, String cardId,
            String postId, String pushId) {
        Notification notification = null;
        // Same path as notificationFrom, but for fields that were already extracted; failures,
        // including an unknown click action, return null without being reported.
        try {
            if (clickAction != null) {
                String str = title;
                title = str != null ? str : "";

                String str2 = text;
                text = str2 != null ? str2 : "";

                notification = buildNotification(clickAction, title, text, cardId, postId, pushId);
            } else {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        } catch (Exception e) {
            notification = null;
        }
        return notification;
    }

    public final boolean isDeviceIdValid() {
        // With no stored device id there is nothing to unregister, so the method returns true.
        String deviceId = keyValueStore.get("com.oblezo.key_firebase_device_id", String.class);
        if (deviceId == null) {
            return true;
        }

        try {
            // The keys are removed only after unregister succeeds. A NetworkException is reported,
            // leaves the stored id in place and returns false, so updateToken skips registering;
            // other exceptions propagate.
            firebaseRepository.unregister(deviceId);

            keyValueStore.remove("com.oblezo.key_authorization_token_copy");
            keyValueStore.remove("com.oblezo.key_firebase_device_id");
            return true;
        } catch (NetworkException networkException) {
            exceptionReporter.accept(networkException);
            return false;
        }
    }

    /** Counts one more start of a session (AuthorizationActivity), for the launch analytics. */
    public final void countLaunch() {
        // A missing counter counts as 0, so the first call stores 1.
        keyValueStore.putObject("com.oblezo.key_launch_count", getLaunchCount() + 1);
    }

    /** How many sessions were started on this install. */
    public final int getLaunchCount() {
        Integer count = keyValueStore.getObject("com.oblezo.key_launch_count", Integer.class);
        return count != null ? count : 0;
    }

    /** Whether this is the first session started on this install. */
    public final boolean isFirstLaunch() {
        // True while the counter is 0 or 1, that is, before or right after the first countLaunch.
        return getLaunchCount() <= 1;
    }

    public final int playServicesVersion() {
        return googleServicesProvider.playServicesVersion();
    }

    public final boolean isPlayServicesAvailable() {
        return googleServicesProvider.isAvailable();
    }

    public final Completable refreshToken() {
        // Any scheduled token update is cancelled before a new registration, even when Play
        // services are unavailable and nothing else runs.
        workManager.cancelFirebaseTokenUpdate();
        Completable completable;
        if (isPlayServicesAvailable()) {
            completable = registerToken();
        } else {
            completable = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(completable, "complete()");
        }
        return completable;
    }

    public final Completable updateToken(final String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        // The old device id is unregistered first, and the new token is registered only if that
        // succeeded or no id was stored.
        Completable completable = Completable.fromCallable(() -> {
                    Intrinsics.checkNotNullParameter(newToken, "$newToken");
                    if (isDeviceIdValid()) {
                        String str = Locale.getDefault().getLanguage();
                        Intrinsics.checkNotNullExpressionValue(str, "lang");
                        storeDeviceId(newToken, str);
                    }
                    return Completable.complete();
                })
                .doOnError(error -> {
                    Intrinsics.checkNotNullParameter(error, "throwable");
                    // Network and no-connection errors are not reported, but they still fail the
                    // Completable.
                    if (!(error instanceof NetworkException) &&
                              !(error instanceof NoConnectionException)) {
                        exceptionReporter.accept(error);
                    }
                });
        return completable;
    }

    /** On logout: removes this device's push token from the server (isDeviceIdValid does it and forgets the device id). */
    public final void unsubscribe() {
        isDeviceIdValid();
    }

    /**
     * Companion has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
