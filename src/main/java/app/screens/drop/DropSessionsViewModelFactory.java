/*
 * Produces DropSessionsViewModel instances for the dependency graph. Each get() creates a new view
 * model, passing the SessionInteractor and LoginSessionRepository to its constructor, then sets
 * four base dependencies through BaseViewModelInjector. The six a_2 fields are read with get()
 * once per view model, and nothing is cached.
 */
package app.screens.drop;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.screens.session.drop.DropSessionsViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

import hk.d_2;

import kl.a_2;

import app.session.data.LoginSessionRepository;

import session.SessionInteractor;

public final class DropSessionsViewModelFactory implements d_2<DropSessionsViewModel> {
    /**
     * Field names do not match the types they hold; for instance authRepository holds
     * AnalyticsTracker and taskRepository holds SessionInteractor, so follow the generic type when
     * wiring.
     */
    private final a_2<LoginSessionRepository> sessionRepository;

    private final a_2<AnalyticsTracker> authRepository;

    private final a_2<ForwardingStudyStore> configRepository;

    private final a_2<ErrorCallback> analyticsTracker;

    private final a_2<ReportFactory> reportFactory;

    private final a_2<SessionInteractor> taskRepository;

    /**
     * The constructor starts with the SessionInteractor field, unlike the field declaration order;
     * create() forwards in this same order.
     */
    public DropSessionsViewModelFactory(a_2<SessionInteractor> taskRepository,
            a_2<LoginSessionRepository> sessionRepository,
            a_2<AnalyticsTracker> authRepository,
            a_2<ForwardingStudyStore> configRepository,
            a_2<ErrorCallback> analyticsTracker,
            a_2<ReportFactory> reportFactory) {
        this.taskRepository = taskRepository;
        this.sessionRepository = sessionRepository;
        this.authRepository = authRepository;
        this.configRepository = configRepository;
        this.analyticsTracker = analyticsTracker;
        this.reportFactory = reportFactory;
    }

    public static DropSessionsViewModelFactory create(a_2<SessionInteractor> taskRepository,
            a_2<LoginSessionRepository> sessionRepository,
            a_2<AnalyticsTracker> authRepository,
            a_2<ForwardingStudyStore> configRepository,
            a_2<ErrorCallback> analyticsTracker, a_2<ReportFactory> reportFactory
    ) {
        return new DropSessionsViewModelFactory(taskRepository, sessionRepository, authRepository,
                configRepository, analyticsTracker, reportFactory);
    }

    /**
     * Only these two dependencies are constructor arguments; the rest are set after construction
     * in get().
     */
    public static DropSessionsViewModel createViewModel(SessionInteractor taskRepository,
            LoginSessionRepository sessionRepository
    ) {
        return new DropSessionsViewModel(taskRepository, sessionRepository);
    }

    @Override
    public DropSessionsViewModel get() {
        // The constructor dependencies are fetched first, then the four injected ones in a fixed
        // order.
        DropSessionsViewModel model = createViewModel(taskRepository.get(), sessionRepository.get());
        BaseViewModelInjector.injectEventSource(model, authRepository.get());
        BaseViewModelInjector.injectRepository(model, configRepository.get());
        BaseViewModelInjector.injectTracker(model, analyticsTracker.get());
        BaseViewModelInjector.injectReportFactory(model, reportFactory.get());
        return model;
    }
}
