/*
 * Sets up the application process: AppMetrica is activated in every process, and the rest of
 * onCreate runs only when the process name equals the package name. There, order matters: logging,
 * emoji and image setup come first, and the keyset must exist before injectComponent hands it to
 * AppModule. The injected fields are read only after injection. Three long-lived chains then watch
 * force-logout requests, session events gated by a LiveData flag, and report lists; each rebuilds
 * itself on error through its retry helper. Once registered with the EventBus, the app turns audio
 * player events into AudioStateEvent updates, and opened OneSignal pushes become Notification
 * objects that launch AuthorizationActivity.
 */
package com.oblezo.delivery.app;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Configuration;

import com.oblezo.delivery.audioservice.AudioPlayerService;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.domain.entity.Notification;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.onesignal.y1_2;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import app.di.AppComponent;
import app.di.OneSignalInitializer;
import org.greenrobot.eventbus.EventBus;
import app.engagement.ForwardingStudyStore;
import app.engagement.PushNotificationHandler;
import app.engagement.PushTokenSync;
import app.errors.ErrorCallback;
import app.events.AudioStateEvent;
import app.events.AudioStateEvent.AudioState;
import app.events.Empty;
import app.ui.helpers.HashUtilsKt;
import app.jobs.AppWorkerFactory;
import app.jobs.WorkScheduler;
import errors.ErrorType;
import app.di2.AppModule;
import app.reports.ReportSync;
import tracking.TrackingSdk;

import eg.j_2;

import qa.i_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class SkillcupApp extends x0.b_2 implements Configuration.Provider {

	/**
	 * Static so getAppComponent can reach it without an instance. Only injectComponent assigns it,
	 * so it stays null in secondary processes unless injectComponent is called there.
	 */
	protected static AppComponent appComponent;
	/**
	 * The worker factory handed to WorkManager in getWorkManagerConfiguration.
	 */
	protected AppWorkerFactory repository;

	private mk.c_2 reportsSubscription;
	private mk.c_2 sessionSubscription;
	private mk.c_2 forceLogoutSubscription;
	/**
	 * Stays null when initKeysetAndCrypto fails, and that null is still passed into AppModule.
	 */
	private eg.a_2 keysetHandle;

	/**
	 * These protected fields are assigned by SkillcupAppInjector's setters in the same package and
	 * stay null until injection.
	 */
	protected TrackingSdk analytics;
	protected EventBus dispatcher;
	protected WorkScheduler localRepository;
	protected ErrorCallback mediaCache;
	protected PushNotificationHandler userRepository;
	protected ForwardingStudyStore settings;
	protected PushTokenSync preferences;
	protected ReportSync networkClient;

	private final il.b_2<Boolean> foregroundSubject;
	private final Observer<Boolean> foregroundObserver;

	public SkillcupApp() {
		this.foregroundSubject = il.b_2.g1();
		// The observer forwards each Boolean from the observed LiveData into foregroundSubject
		// through d. Keeping a single instance lets stopObservingForeground remove exactly the
		// observer that observeForeground added.
		this.foregroundObserver = foregroundSubject::d;
	}

	/* ==================== AndroidApplication ==================== */

	public static AppComponent getAppComponent() {
		return yf.l_2.k(
				appComponent
		);
	}

	/* ==================== Application Lifecycle ==================== */

	@Override
	public void onCreate() {
		super.onCreate();

		// AppMetrica is activated before the main-process check, so this part runs in every
		// process of the app.
		final YandexMetricaConfig.Builder b =
				YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");
		final YandexMetricaConfig config = b.build();
		// Initializing the AppMetrica SDK.
		YandexMetrica.activate(getApplicationContext(), config);
		// Automatic tracking of user activity.
		YandexMetrica.enableActivityAutoTracking(this);


		if (isMainProcess()) {
			// handleUndeliverable is passed to gl.a_2.B first, before any chain below is built.
			gl.a_2.B(SkillcupApp::handleUndeliverable);
			
			initLogRedirect();
			initAppLogging();
			initImagePipeline();
			initReservedHook();
			initKeysetAndCrypto();
			injectComponent();
			initTrackingSdk();

			initOneSignal();
			startForceLogoutSubscription();
			startSessionSubscription();
			startReportsSubscription();

			initConfigIfAbsent();
		}
	}

	private void initReservedHook() {
	}

	private void initLogRedirect() {
		// Every Timber call is copied into the Crashlytics log as priority, tag and message joined
		// with no separators, so priority 3, tag "Net" and message "ok" becomes "3Netok".
		Timber.plant(new Timber.Tree() {
			@Override
			protected void log(int priority, String tag, String message, Throwable t) {
				FirebaseCrashlytics.getInstance().log(priority + tag + message);
				// 6 is Log.ERROR
				if (priority == 6) {
					// An error logged without a Throwable still becomes a Crashlytics non-fatal,
					// through a new Throwable that carries the message.
					FirebaseCrashlytics.getInstance().recordException(t == null ? new Throwable(message) : t);
				}
			}
		});
	}

	private void initKeysetAndCrypto() {
		// Any failure here is only recorded; keysetHandle then remains null, and injectComponent
		// still runs with it.
		try {
			gg.a_2.a();
			eg.d_2.b(gg.a_2.a);

			keysetHandle = fg.c_2.b(buildKeyset());
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public void injectComponent() {
		appComponent = DaggerAppComponent.builder()
		                                 .appModule(new AppModule(getApplicationContext(), keysetHandle))
		                                 .build();

		// This must run before initTrackingSdk, the subscriptions and initConfigIfAbsent, because
		// all of them read fields that injection assigns.
		appComponent.injectSkillcupApp(this);
	}

	private void initTrackingSdk() {
		analytics.init(this);
	}

	private void initOneSignal() {
		OneSignal.initWithContext(this);
		OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
		OneSignal.setNotificationOpenedHandler(SkillcupApp.this::handleOneSignalNotification);
		OneSignal.addSubscriptionObserver(new OneSignalInitializer(this));
	}

	private void initConfigIfAbsent() {
		// EventBus register throws when the subscriber is already registered, so the check lets
		// this run more than once. Registration is what delivers player events to
		// onReceivePlayerEvents.
		if (!dispatcher.isRegistered(this)) {
			dispatcher.register(this);
		}
	}

	private void initImagePipeline() {
		final i_2.b_2 configBuilder = i_2.K(this);
		final i_2 config = configBuilder.K();

		x9.c_2.c(this, config);
		// If the native code cannot load, x9.c_2.h() is called, the builder is changed with
		// t(true), and x9.c_2.c runs again with the rebuilt config. The link error is recorded
		// rather than rethrown.
		try {
			com.facebook.imagepipeline.nativecode.a_2.a();
		} catch (UnsatisfiedLinkError e) {
			x9.c_2.h();

			configBuilder.L()
			             .t(true);
			x9.c_2.c(this, configBuilder.K());
			FirebaseCrashlytics.getInstance()
			                   .recordException(e);
		}
	}

	private void initAppLogging() {
		emoji.EmojiCompat.init(new j0.a_2(this));
	}

	// Identifies the played card within its training, task and post.
	private int buildPlaybackRecord(AudioPlayerService.PlayerEvent event) {
		// Equal guid, audio link, training, task and post values give the same int, so every event
		// for that playback reaches settings.updateAudioState with the same key.
		return HashUtilsKt.combineHashCodes(
				event.getCard()
				             .getGuid(),
				event.getCard()
				             .getAudioLink(),
				event.getTrainingId(),
				event.getTaskId(),
				event.getPostId()
		);
	}

	private j_2 buildKeyset() throws IOException, GeneralSecurityException {
		return new jg.a_2.b_2()
				.i(getApplicationContext(), "skillcup_keyset", "pref_name")
				.g(fg.d_2.a).h("android-keystore://skillcup_keyset")
				.f()
				.a();
	}

	private boolean isMainProcess() {
		final String processName;

		// Application.getProcessName exists only from API 28, so older releases fall back to
		// scanning running processes. A process named with a suffix after the package does not
		// match, so it skips main setup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			processName = Application.getProcessName();
		} else {
			processName = getCurrentProcessName();
		}

		return getPackageName().equals(processName);
	}

	private String getCurrentProcessName() {
		final int myPid = android.os.Process.myPid();

		final ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		String processName = null;
		for (ActivityManager.RunningAppProcessInfo i : mActivityManager.getRunningAppProcesses()) {
			if (i.pid == myPid) {
				processName = i.processName;
				break;
			}
		}
		// Null when no running process has this pid; getPackageName().equals(null) is then false,
		// so the process counts as secondary.
		return processName;
	}

	@Override
	public Configuration getWorkManagerConfiguration() {
		// WorkManager asks the Configuration.Provider for this, so repository must already be
		// injected when it does.
		return new Configuration.Builder()
				.setWorkerFactory(yf.l_2.k(repository))
				.setMinimumLoggingLevel(Log.DEBUG)
				.build();
	}

	/* ==================== Instance Methods ==================== */

	private void startForceLogoutSubscription() {
		// A chain is built only when the field is null or g() on the current one returns true. The
		// error callback passed to B forwards to mediaCache.
		if (forceLogoutSubscription == null || forceLogoutSubscription.g()) {
			forceLogoutSubscription = buildForceLogoutChain().B(SkillcupApp::logForceLogoutCompleted, this::handleForceLogoutError);
		}
	}

	private void startReportsSubscription() {
		if (reportsSubscription == null || reportsSubscription.g()) {
			reportsSubscription = buildReportsChain().B(SkillcupApp::logReportsCompleted, this::handleReportsError);
		}
	}

	private void startSessionSubscription() {
		if (sessionSubscription == null || sessionSubscription.g()) {
			sessionSubscription = buildSessionChain().B(SkillcupApp::logSessionCompleted, this::handleSessionError);
		}
	}

	/* ==================== Объединённые RxJava цепочки ==================== */

	private ik.b_2 buildReportsChain() {
		// Lists from observeReports go through hasReports. filterReportsByFlag then receives each
		// list with the observeReportsAllowed flag, and hasPendingReports checks the result.
		// Remaining lists go to storeReports.
		return settings.observeReports()
		                   .M0(hl.a_2.c())
		                   .u0(hl.a_2.c())
		                   .i(500, java.util.concurrent.TimeUnit.MILLISECONDS, 2)
		                   .O(SkillcupApp::hasReports)
		                   .d1(
				                   settings.observeReportsAllowed(),
				                   SkillcupApp::filterReportsByFlag
		                   )
		                   .O(SkillcupApp::hasPendingReports)
		                   .V(this::storeReports)
		                   .y(this::retryReports);
	}

	private ik.b_2 buildForceLogoutChain() {
		return settings.observeForceLogout()
		                   .M0(hl.a_2.c())
		                   .u0(hl.a_2.c())
		                   .H(SkillcupApp::logForceLogout)
		                   .V(this::scheduleForceLogout)
		                   .y(this::retryForceLogout);
	}

	private ik.b_2 buildSessionChain() {
		// The Boolean comes from the isResendPendingEmpty LiveData via foregroundSubject, and
		// combineSessionState keeps only that Boolean from each session event.
		final LiveData empty = localRepository.isResendPendingEmpty();

		return
				settings.observeSessionEvents()
				                   .d1(
						                   foregroundSubject.I(disposable -> observeForeground(empty, disposable))
						                                .C(() -> stopObservingForeground(empty)),
						                   SkillcupApp::combineSessionState
				                   )
				                   .M0(lk.a_2.a())
				                   .u0(lk.a_2.a())
				                   .V(this::handleSessionState)
				                   .y(this::retrySession);
	}

	/* ==================== Rx helpers на основе LiveData ==================== */

	private void observeForeground(final LiveData empty, final mk.c_2 disposable) {
		// observeForever ignores lifecycles, so this must be balanced by stopObservingForeground,
		// or foregroundObserver stays attached to the LiveData.
		empty.observeForever(foregroundObserver);
	}

	private void stopObservingForeground(final LiveData empty) {
		empty.removeObserver(foregroundObserver);
	}

	private static Boolean combineSessionState(final Empty ignored, final Boolean isForeground) {
		return isForeground;
	}

	private static void logForceLogout(final ErrorType type) {
		Timber.d("handleForceLogout Received logout action");
	}

	/**
	 * performForceLogout is wrapped with ik.b_2.s and chained onto preferences.sync() through c,
	 * so settings.forceLogout gets the same ErrorType that arrived on the chain.
	 */
	private ik.d_2 scheduleForceLogout(final ErrorType type) {
		return preferences.sync()
		                        .c(ik.b_2.s(() -> performForceLogout(type)));
	}

	private void performForceLogout(final ErrorType type) {
		settings.forceLogout(type);
	}

	/**
	 * Each retry helper ignores the throwable and returns a freshly built chain from the same
	 * source.
	 */
	private ik.d_2 retryForceLogout(final Throwable throwable) {
		return buildForceLogoutChain();
	}

	private static boolean hasReports(final List reports) {
		return !reports.isEmpty();
	}

	// Holds the reports back while the flag is off.
	private static List filterReportsByFlag(final List reports, final Boolean isForeground) {
		// Example: three reports with the flag false become an empty list; hasPendingReports then
		// returns false for it, so nothing reaches storeReports.
		return isForeground ? reports : new ArrayList();
	}

	private static boolean hasPendingReports(final List reports) {
		return !reports.isEmpty();
	}

	private ik.d_2 storeReports(final List reports) {
		// Errors from syncReports are logged as warnings and then completed by onErrorComplete, so
		// a failed sync does not reach retryReports.
		return ik.b_2.of(networkClient.syncReports(reports)
		                    .doOnError(SkillcupApp::logReportStoreError)
		                    .onErrorComplete());
	}

	private static void logReportStoreError(final Throwable throwable) {
		Timber.w(throwable, "error while store reports");
	}

	private ik.d_2 retryReports(final Throwable throwable) {
		return buildReportsChain();
	}

	private void clearSession() {
		localRepository.scheduleResendPending();
	}

	private ik.d_2 handleSessionState(final Boolean isForeground) {
		// A true value returns a wrapper around clearSession, which schedules the pending resend;
		// false returns ik.b_2.g() and schedules nothing.
		return isForeground
				? ik.b_2.u(this::clearSession)
				: ik.b_2.g();
	}

	private ik.d_2 retrySession(final Throwable throwable) {
		return buildSessionChain();
	}

	// ==================== Event handlers ====================

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.BACKGROUND)
	public void onReceivePlayerEvents(final AudioPlayerService.PlayerEvent event) {

		// Runs on an EventBus background thread and writes one AudioStateEvent per matching type.
		// Playing and Progress map to PLAYING, Paused to PAUSED, and CardChanged to SPEED. Stopped
		// maps to IDLE at position 0 with the current speed, and Error maps to ERROR at position 0
		// and speed 1.
		AudioStateEvent state;

		if (event instanceof AudioPlayerService.PlayingEvent) {
			state = new AudioStateEvent(AudioState.PLAYING, event.getSeekPosition(), event.getSpeed());
			settings.updateAudioState(buildPlaybackRecord(event), state);
		}
		if (event instanceof AudioPlayerService.ProgressEvent) {
			state = new AudioStateEvent(AudioState.PLAYING, event.getSeekPosition(), event.getSpeed());
			settings.updateAudioState(buildPlaybackRecord(event), state);
		}
		if (event instanceof AudioPlayerService.PausedEvent) {
			state = new AudioStateEvent(AudioState.PAUSED, event.getSeekPosition(), event.getSpeed());

			settings.updateAudioState(buildPlaybackRecord(event), state);
		}
		if (event instanceof AudioPlayerService.ErrorEvent) {
			state = new AudioStateEvent(AudioState.ERROR, 0, 1f);
			settings.updateAudioState(buildPlaybackRecord(event), state);
		}
		if (event instanceof AudioPlayerService.CardChangedEvent) {
			state = new AudioStateEvent(AudioState.SPEED, event.getSeekPosition(), event.getSpeed());
			settings.updateAudioState(buildPlaybackRecord(event), state);
		}
		if (event instanceof AudioPlayerService.StoppedEvent) {
			state = new AudioStateEvent(AudioState.IDLE, 0, event.getSpeed());
			settings.updateAudioState(buildPlaybackRecord(event), state);
		}

	}

	/* ==================== OneSignal: обработка push-уведомления ==================== */

	private void handleOneSignalNotification(final y1_2 result) {
		try {
			// When result.d() returns null, nothing happens.
			final OSNotification notification = result.d();

			if (notification != null) {
				Timber.d("OneSignalPush notification handler => %s", notification.toJSONObject());
				final JSONObject data = notification.getAdditionalData();
				final String title = notification.getTitle();

				// Missing keys default to the text "null", which becomes real null only for cardId
				// and postId. A payload with card_id "42" and no post_id gives cardId "42" and
				// postId null, while pushId and clickAction keep the literal text.
				final String postId = data.optString("post_id", "null");
				final String cardId = data.optString("card_id", "null");
				final String pushId = data.optString("push_id", "null");
				final String clickAction = data.optString("click_action", "null");

				final Notification putNotification = userRepository.createNotification(
						clickAction, null, title,
						cardId.equals("null") ? null : cardId,
						postId.equals("null") ? null : postId,
						pushId
				);
				// When createNotification returns null, no screen is launched. Any exception in
				// this handler is only logged by the catch below.
				if (putNotification != null) {
					Timber.d("OneSignalPush pendingIntentFromNotification created putNotification => %s", putNotification);
					AuthorizationActivity.launchWithNotification(this, putNotification);
				}
			}
		} catch (Exception err) {
			Timber.e(err, "OneSignalPush NotificationOpenedHandler error");
		}
	}

	private void handleForceLogoutError(final Throwable throwable) {
		mediaCache.accept(throwable);
	}

	private static void logForceLogoutCompleted() {
		Timber.d("forceLogout handler completed");
	}

	private void handleReportsError(final Throwable throwable) {
		mediaCache.accept(throwable);
	}

	private static void logReportsCompleted() {
		Timber.d("reports handler completed");
	}

	private void handleSessionError(final Throwable throwable) {
		mediaCache.accept(throwable);
	}

	private static void logSessionCompleted() {
		Timber.d("reports handler completed");
	}

	/* ==================== Rx глобальный undeliverable handler ==================== */

	private static void handleUndeliverable(final Throwable throwable) {
		// ErrorType throwables are dropped silently; anything else is logged as a warning.
		if (!(throwable instanceof ErrorType)) {
			Timber.w(throwable, "Undeliverable exception received");
		}
	}

}
