/*
 * Builds a SessionLimitExpiredViewModel on each get call: the view model is made with its
 * no-argument constructor and then receives four dependencies through BaseViewModelInjector
 * setters. The provider fields are matched to injectors by type, not by their names.
 */
package app.session2;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.errors.ErrorCallback;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.screens.session.SessionLimitExpiredViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import hk.d_2;
import kl.a_2;

public final class SessionLimitExpiredViewModelFactory implements d_2<SessionLimitExpiredViewModel> {
    /**
     * Holds the ErrorCallback, which get passes to injectTracker.
     */
    private final a_2<ErrorCallback> analyticsProvider;
    /**
     * Holds the ForwardingStudyStore, which is passed to injectRepository.
     */
    private final a_2<ForwardingStudyStore> authStoreProvider;
    private final a_2<ReportFactory> reportFactoryProvider;
    /**
     * Holds the AnalyticsTracker, which is passed to injectEventSource.
     */
    private final a_2<AnalyticsTracker> sessionRepositoryProvider;

    public SessionLimitExpiredViewModelFactory(a_2<AnalyticsTracker> sessionRepositoryProvider, a_2<ForwardingStudyStore> authStoreProvider, a_2<ErrorCallback> analyticsProvider, a_2<ReportFactory> reportFactoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.authStoreProvider = authStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    public static SessionLimitExpiredViewModelFactory create(a_2<AnalyticsTracker> sessionRepositoryProvider, a_2<ForwardingStudyStore> authStoreProvider, a_2<ErrorCallback> analyticsProvider, a_2<ReportFactory> reportFactoryProvider) {
        return new SessionLimitExpiredViewModelFactory(sessionRepositoryProvider, authStoreProvider, analyticsProvider, reportFactoryProvider);
    }

    public static SessionLimitExpiredViewModel newViewModel() {
        return new SessionLimitExpiredViewModel();
    }

    @Override
    public SessionLimitExpiredViewModel get() {
        // Each call fetches every dependency again and returns a new instance; the dependencies
        // are set only after construction, so they are absent while the view model's constructor
        // runs.
        SessionLimitExpiredViewModel sessionLimitExpiredViewModel = newViewModel();
        BaseViewModelInjector.injectEventSource(sessionLimitExpiredViewModel, this.sessionRepositoryProvider.get());
        BaseViewModelInjector.injectRepository(sessionLimitExpiredViewModel, this.authStoreProvider.get());
        BaseViewModelInjector.injectTracker(sessionLimitExpiredViewModel, this.analyticsProvider.get());
        BaseViewModelInjector.injectReportFactory(sessionLimitExpiredViewModel, this.reportFactoryProvider.get());
        return sessionLimitExpiredViewModel;
    }
}
