/*
 * Builds NotificationsViewModel instances from five providers. get() constructs the view model
 * with a NotificationInteractor and then sets four more dependencies through the view-model
 * injector's setters. Each get() asks every provider again, so whether dependencies are shared
 * between view models depends on the providers.
 */
package notifications;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.delivery.screens.notifications.NotificationsViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.NotificationInteractor;

import app.errors.ErrorCallback;

import hk.d_2;

import kl.a_2;

public final class NotificationsViewModel_Factory implements d_2<NotificationsViewModel> {
    private final a_2<AnalyticsTracker> analyticsProvider;

    private final a_2<ForwardingStudyStore> contentProvider;

    private final a_2<ErrorCallback> sessionProvider;

    private final a_2<NotificationInteractor> repository;

    private final a_2<ReportFactory> reportFactoryProvider;

    /**
     * The constructor parameters analytics, content and session are stored as analyticsProvider,
     * contentProvider and sessionProvider; repository keeps its name.
     */
    public NotificationsViewModel_Factory(a_2<NotificationInteractor> repository, a_2<AnalyticsTracker> analytics, a_2<ForwardingStudyStore> content, a_2<ErrorCallback> session, a_2<ReportFactory> reportFactoryProvider) {
        this.repository = repository;
        this.analyticsProvider = analytics;
        this.contentProvider = content;
        this.sessionProvider = session;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    @Override
    public NotificationsViewModel get() {
        // The constructor runs before the four dependencies below are set, so it receives only the
        // interactor.
        NotificationsViewModel instance = newInstance(repository.get());
        // Setters run in a fixed order: AnalyticsTracker, ForwardingStudyStore, ErrorCallback,
        // then ReportFactory.
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(instance, contentProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(instance, sessionProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
        return instance;
    }

    /**
     * Static creator that is equivalent to calling the constructor with the same five providers.
     */
    public static NotificationsViewModel_Factory create(a_2<NotificationInteractor> repository, a_2<AnalyticsTracker> analytics, a_2<ForwardingStudyStore> content, a_2<ErrorCallback> session, a_2<ReportFactory> reportFactoryProvider) {
        return new NotificationsViewModel_Factory(repository, analytics, content, session, reportFactoryProvider);
    }

    /**
     * Builds with the interactor only; a caller using this alone gets a view model without the
     * four injected dependencies.
     */
    public static NotificationsViewModel newInstance(NotificationInteractor repository) {
        return new NotificationsViewModel(repository);
    }
}
