/*
 * Builds a FeedViewModel from eight injected providers in two stages. get() first calls the
 * four-argument constructor through newInstance, then hands the remaining four dependencies to
 * SkillcupViewModelInjector setters. Every call to get() constructs a new view model and pulls a
 * value from all eight providers.
 */
package app.feed.pinned;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.delivery.screens.feed.FeedViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;

import app.errors.ErrorCallback;

import likes.LikeInteractor;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
    /**
     * The field names do not match the types they supply. The constructor and get() pair them only
     * by position, so sessionProvider yields the FeedRepository and resourcesProvider yields the
     * ErrorCallback.
     */
    private final Provider<FeedRepository> sessionProvider;
    private final Provider<LikeInteractor> feedRepositoryProvider;
    private final Provider<FavoriteRepository> feedItemsProvider;
    private final Provider<ShareGateway> dataProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ForwardingStudyStore> eventHubProvider;
    private final Provider<ErrorCallback> resourcesProvider;
    private final Provider<ReportFactory> reportFactoryProvider;

    public FeedViewModel_Factory(Provider<FeedRepository> sessionProvider, Provider<LikeInteractor> feedRepositoryProvider, Provider<FavoriteRepository> feedItemsProvider, Provider<ShareGateway> dataProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ForwardingStudyStore> eventHubProvider, Provider<ErrorCallback> resourcesProvider,
                                 Provider<ReportFactory> reportFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.feedItemsProvider = feedItemsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventHubProvider = eventHubProvider;
        this.resourcesProvider = resourcesProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    public static FeedViewModel_Factory create(Provider<FeedRepository> sessionProvider, Provider<LikeInteractor> feedRepositoryProvider, Provider<FavoriteRepository> feedItemsProvider, Provider<ShareGateway> dataProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ForwardingStudyStore> eventHubProvider, Provider<ErrorCallback> resourcesProvider,
                                               Provider<ReportFactory> reportFactoryProvider) {
        return new FeedViewModel_Factory(sessionProvider, feedRepositoryProvider, feedItemsProvider, dataProvider, analyticsProvider, eventHubProvider, resourcesProvider, reportFactoryProvider);
    }

    /**
     * Takes only the four constructor dependencies. The tracker, store, error callback and report
     * factory are not available here and must be injected afterwards by get().
     */
    public static FeedViewModel newInstance(FeedRepository feedRepository, LikeInteractor likeInteractor, FavoriteRepository favoriteRepository, ShareGateway shareInteractor) {
        return new FeedViewModel(feedRepository, likeInteractor, favoriteRepository, shareInteractor);
    }

    @Override
    public FeedViewModel get() {
        // The four constructor arguments come from the first four providers in declaration order.
        FeedViewModel instance = newInstance(sessionProvider.get(), feedRepositoryProvider.get(), feedItemsProvider.get(), dataProvider.get());
        // The injections run after construction, so the FeedViewModel constructor cannot rely on
        // these values. The pairing is by code: the AnalyticsTracker goes to
        // injectSkillcupEventSource, the ForwardingStudyStore to injectSkillcupRepository, and the
        // ErrorCallback to injectSkillcupTracker.
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(instance, eventHubProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(instance, resourcesProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
        return instance;
    }
}
