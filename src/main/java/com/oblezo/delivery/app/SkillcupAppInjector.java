/*
 * Static setters that each assign one injected dependency to a SkillcupApp instance, reaching its
 * protected fields because both classes share a package. All of them must run before onCreate's
 * later steps read those fields. setSecondaryStore fills localRepository, and setRepository fills
 * the worker factory used by getWorkManagerConfiguration.
 */
package com.oblezo.delivery.app;

import org.greenrobot.eventbus.EventBus;
import app.engagement.ForwardingStudyStore;
import app.engagement.PushNotificationHandler;
import app.engagement.PushTokenSync;
import app.errors.ErrorCallback;
import app.jobs.AppWorkerFactory;
import app.jobs.WorkScheduler;
import app.reports.ReportSync;
import tracking.TrackingSdk;

public final class SkillcupAppInjector {

	/**
	 * There are no null checks: a null value is stored as is and shows up only when SkillcupApp
	 * uses the field.
	 */
	public static void setAnalytics(final SkillcupApp instance, final TrackingSdk value) {
		instance.analytics = value;
	}

	public static void setDispatcher(final SkillcupApp instance, final EventBus value) {
		instance.dispatcher = value;
	}

	public static void setSettings(final SkillcupApp instance, final ForwardingStudyStore value) {
		instance.settings = value;
	}

	public static void setMediaCache(final SkillcupApp instance, final ErrorCallback value) {
		instance.mediaCache = value;
	}

	public static void setUserRepository(final SkillcupApp instance, final PushNotificationHandler value) {
		instance.userRepository = value;
	}

	public static void setPreferences(final SkillcupApp instance, final PushTokenSync value) {
		instance.preferences = value;
	}

	public static void setNetworkClient(final SkillcupApp instance, final ReportSync value) {
		instance.networkClient = value;
	}

	public static void setSecondaryStore(final SkillcupApp instance, final WorkScheduler value) {
		instance.localRepository = value;
	}

	public static void setRepository(final SkillcupApp instance, final AppWorkerFactory value) {
		instance.repository = value;
	}
}
