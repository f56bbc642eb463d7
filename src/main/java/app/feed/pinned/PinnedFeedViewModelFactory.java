/*
 * Builds a new PinnedFeedViewModel on each get call from eight providers. Four supply constructor
 * arguments through newInstance. The other four are applied afterwards through
 * SkillcupViewModelInjector, so the instance is set up only once get returns. The constructor and
 * the static create take the providers in the same order, starting with the FeedRepository
 * provider.
 */
package app.feed.pinned;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import likes.LikeInteractor;

import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.delivery.screens.feed.PinnedFeedViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedFeedViewModelFactory implements Factory<PinnedFeedViewModel> {
    /**
     * Field names are ordinal and do not follow the constructor's order: the FeedRepository
     * provider comes first there and is stored in its own field.
     */
    private final Provider<LikeInteractor> firstProvider;
    private final Provider<FavoriteRepository> secondProvider;
    private final Provider<ShareGateway> thirdProvider;
    private final Provider<FeedRepository> feedInteractorProvider;
    /**
     * In get, this provider goes to injectSkillcupEventSource, the fifth to
     * injectSkillcupRepository and the sixth to injectSkillcupTracker. Only the types decide where
     * each value lands.
     */
    private final Provider<AnalyticsTracker> fourthProvider;
    private final Provider<ForwardingStudyStore> fifthProvider;
    private final Provider<ErrorCallback> sixthProvider;
    private final Provider<ReportFactory> reportFactoryProvider;

    /**
     * Every parameter has a distinct Provider type argument, and generics are invariant, so
     * passing two providers in swapped positions is a compile error rather than a silent mix-up.
     */
    public PinnedFeedViewModelFactory(Provider<FeedRepository> feedInteractorProvider, Provider<LikeInteractor> firstProvider, Provider<FavoriteRepository> secondProvider, Provider<ShareGateway> thirdProvider, Provider<AnalyticsTracker> fourthProvider, Provider<ForwardingStudyStore> fifthProvider, Provider<ErrorCallback> sixthProvider, Provider<ReportFactory> reportFactoryProvider) {
        this.feedInteractorProvider = feedInteractorProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    public static PinnedFeedViewModelFactory create(Provider<FeedRepository> feedInteractorProvider, Provider<LikeInteractor> firstProvider, Provider<FavoriteRepository> secondProvider, Provider<ShareGateway> thirdProvider, Provider<AnalyticsTracker> fourthProvider, Provider<ForwardingStudyStore> fifthProvider, Provider<ErrorCallback> sixthProvider, Provider<ReportFactory> reportFactoryProvider) {
        return new PinnedFeedViewModelFactory(feedInteractorProvider, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, reportFactoryProvider);
    }

    /**
     * Builds only from the four constructor dependencies. An instance made here has not had the
     * four SkillcupViewModelInjector calls of get applied.
     */
    public static PinnedFeedViewModel newInstance(FeedRepository feedInteractor, LikeInteractor interactor, FavoriteRepository favoriteRepository, ShareGateway shareGateway) {
        return new PinnedFeedViewModel(feedInteractor, interactor, favoriteRepository, shareGateway);
    }

    @Override
    public PinnedFeedViewModel get() {
        // Each get calls every provider's get exactly once, so whether a dependency is shared or
        // fresh depends on that provider.
        PinnedFeedViewModel instance = newInstance(feedInteractorProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get());
        // These four steps run after construction, so the PinnedFeedViewModel constructor cannot
        // see the values they set.
        SkillcupViewModelInjector.injectSkillcupEventSource(instance, fourthProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(instance, fifthProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(instance, sixthProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
        return instance;
    }
}
