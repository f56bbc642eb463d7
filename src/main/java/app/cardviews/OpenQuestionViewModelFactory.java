/*
 * Builds an OpenQuestionViewModel for Dagger. Nine providers are stored at construction. Each
 * get() call asks every provider once and creates a new view model from the FeedRepository alone.
 * It then pushes the other eight dependencies into that instance through BaseViewModelInjector and
 * CardViewModelInjector. The instance is complete only after all eight injections, so a finished
 * view model comes from get(), not from newInstance.
 */
package app.cardviews;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.common.android.CardViewModelInjector;
import com.oblezo.delivery.screens.openquestion.OpenQuestionViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;

import app.errors.ErrorCallback;

import likes.LikeInteractor;

import app.reports.ReportSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenQuestionViewModelFactory implements Factory<OpenQuestionViewModel> {
    private final Provider<FeedRepository> sessionProvider;
    private final Provider<AnalyticsTracker> answerProvider;
    private final Provider<ForwardingStudyStore> questionProvider;
    private final Provider<ErrorCallback> analyticsProvider;
    private final Provider<ReportFactory> reportFactoryProvider;
    private final Provider<LikeInteractor> resourcesProvider;
    private final Provider<FavoriteRepository> navigatorProvider;
    private final Provider<ShareGateway> timerProvider;
    private final Provider<ReportSync> eventBusProvider;
    /**
     * The providers are only stored here and none is called, so their values are requested once
     * per later get() call.
     */
    public OpenQuestionViewModelFactory(Provider<FeedRepository> sessionProvider,
            Provider<AnalyticsTracker> answerProvider,
            Provider<ForwardingStudyStore> questionProvider,
            Provider<ErrorCallback> analyticsProvider,
            Provider<ReportFactory> reportFactoryProvider,
            Provider<LikeInteractor> resourcesProvider,
            Provider<FavoriteRepository> navigatorProvider, Provider<ShareGateway> timerProvider,
            Provider<ReportSync> eventBusProvider) {
        this.sessionProvider = sessionProvider;
        this.answerProvider = answerProvider;
        this.questionProvider = questionProvider;
        this.analyticsProvider = analyticsProvider;
        this.reportFactoryProvider = reportFactoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.timerProvider = timerProvider;
        this.eventBusProvider = eventBusProvider;
    }


    /**
     * Static counterpart of the constructor, passing the nine providers through in the same order.
     */
    public static OpenQuestionViewModelFactory create(Provider<FeedRepository> sessionProvider,
            Provider<AnalyticsTracker> answerProvider,
            Provider<ForwardingStudyStore> questionProvider,
            Provider<ErrorCallback> analyticsProvider,
            Provider<ReportFactory> reportFactoryProvider,
            Provider<LikeInteractor> resourcesProvider,
            Provider<FavoriteRepository> navigatorProvider, Provider<ShareGateway> timerProvider,
            Provider<ReportSync> eventBusProvider) {
        return new OpenQuestionViewModelFactory(
                sessionProvider, answerProvider, questionProvider, analyticsProvider, reportFactoryProvider, resourcesProvider, navigatorProvider, timerProvider, eventBusProvider);
    }

    /**
     * Sets only the FeedRepository through the view-model constructor; the instance it returns has
     * none of the eight injected dependencies yet.
     */
    public static OpenQuestionViewModel newInstance(FeedRepository session) {
        return new OpenQuestionViewModel(session);
    }

    @Override
    public OpenQuestionViewModel get() {
        // The FeedRepository from sessionProvider is the only constructor argument; the eight
        // steps below set the rest on the already created instance.
        OpenQuestionViewModel instance = newInstance(sessionProvider.get());
        // The first four injections go through BaseViewModelInjector: event source, repository,
        // tracker and report factory, filled from AnalyticsTracker, ForwardingStudyStore,
        // ErrorCallback and ReportFactory in that order.
        BaseViewModelInjector.injectEventSource(instance, answerProvider.get());
        BaseViewModelInjector.injectRepository(instance, questionProvider.get());
        BaseViewModelInjector.injectTracker(instance, analyticsProvider.get());
        BaseViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
        // The last four go through CardViewModelInjector: card repository, progress, analytics and
        // store, filled from LikeInteractor, FavoriteRepository, ShareGateway and ReportSync.
        CardViewModelInjector.injectCardRepository(instance, resourcesProvider.get());
        CardViewModelInjector.injectCardProgress(instance, navigatorProvider.get());
        CardViewModelInjector.injectCardAnalytics(instance, timerProvider.get());
        CardViewModelInjector.injectCardStore(instance, eventBusProvider.get());
        return instance;
    }
}
