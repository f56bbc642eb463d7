/*
 * Builds a new ScormCardViewModel on each get call. Only the attempt-state interactor goes through
 * the constructor; member injectors then set the other eight dependencies, four shared view-model
 * fields first and four card-specific ones after. Each dependency is pulled from its Provider at
 * that moment, so whether instances are shared depends on the providers' own scopes.
 */
package app.scorm.ui;

import com.oblezo.delivery.common.android.SkillCupCardViewModelInjector;
import com.oblezo.delivery.common.android.SkillcupViewModelInjector;
import com.oblezo.delivery.screens.scorm.ScormCardViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.engagement.AnalyticsTracker;
import app.engagement.AttemptStateInteractor;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import likes.LikeInteractor;
import app.reports.ReportSync;

public final class ScormCardViewModelFactory implements Factory<ScormCardViewModel> {
    
    /**
     * One provider per dependency, in the same order as the constructor parameters and as their
     * use in get.
     */
    private final Provider<AttemptStateInteractor>            attemptStateInteractorProvider;
    private final Provider<AnalyticsTracker>                   analyticsTrackerProvider;
    private final Provider<ForwardingStudyStore>              forwardingStudyStoreProvider;
    private final Provider<ErrorCallback>                     errorCallbackProvider;
    private final Provider<ReportFactory>                     reportFactoryProvider;
    private final Provider<LikeInteractor>                    likeInteractorProvider;
    private final Provider<FavoriteRepository>                favoriteRepositoryProvider;
    private final Provider<ShareGateway>                      shareGatewayProvider;
    private final Provider<ReportSync>                        reportSyncProvider;
    
    public ScormCardViewModelFactory(
            Provider<AttemptStateInteractor> attemptStateInteractor,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<ForwardingStudyStore> forwardingStudyStore,
            Provider<ErrorCallback> errorCallback,
            Provider<ReportFactory> reportFactory,
            Provider<LikeInteractor> likeInteractor,
            Provider<FavoriteRepository> favoriteRepository,
            Provider<ShareGateway> shareGateway,
            Provider<ReportSync> reportSync) {
        this.attemptStateInteractorProvider = attemptStateInteractor;
        this.analyticsTrackerProvider = analyticsTracker;
        this.forwardingStudyStoreProvider = forwardingStudyStore;
        this.errorCallbackProvider = errorCallback;
        this.reportFactoryProvider = reportFactory;
        this.likeInteractorProvider = likeInteractor;
        this.favoriteRepositoryProvider = favoriteRepository;
        this.shareGatewayProvider = shareGateway;
        this.reportSyncProvider = reportSync;
    }
    
    /**
     * Static entry point that does the same as the constructor; it stores the providers without
     * calling any of them.
     */
    public static ScormCardViewModelFactory create(Provider<AttemptStateInteractor> attemptStateInteractor, Provider<AnalyticsTracker> analyticsTracker, Provider<ForwardingStudyStore> forwardingStudyStore, Provider<ErrorCallback> errorCallback, Provider<ReportFactory> reportFactory, Provider<LikeInteractor> likeInteractor, Provider<FavoriteRepository> favoriteRepository, Provider<ShareGateway> shareGateway, Provider<ReportSync> reportSync) {
        return new ScormCardViewModelFactory(attemptStateInteractor, analyticsTracker, forwardingStudyStore, errorCallback, reportFactory, likeInteractor, favoriteRepository, shareGateway, reportSync);
    }
    
    /**
     * Constructs without member injection, so a view model made here has none of the eight
     * injected fields set.
     */
    public static ScormCardViewModel newInstance(AttemptStateInteractor interactor) {
        return new ScormCardViewModel(interactor);
    }
    
    @Override
    public ScormCardViewModel get() {
        // The remaining dependencies are injected only after construction, so the view model's
        // constructor cannot use them.
        ScormCardViewModel result = newInstance(this.attemptStateInteractorProvider.get());
        // These go in under names that differ from the providers': the analytics tracker becomes
        // the event source, the forwarding study store the repository, the error callback the
        // tracker, and the report factory keeps its name.
        SkillcupViewModelInjector.injectSkillcupEventSource(result, this.analyticsTrackerProvider.get());
        SkillcupViewModelInjector.injectSkillcupRepository(result, this.forwardingStudyStoreProvider.get());
        SkillcupViewModelInjector.injectSkillcupTracker(result, this.errorCallbackProvider.get());
        SkillcupViewModelInjector.injectSkillcupReportFactory(result, this.reportFactoryProvider.get());
        // Card-level fields, again by position: the like interactor goes into card repository, the
        // favorite repository into card progress, the share gateway into card analytics, and the
        // report sync into card store.
        SkillCupCardViewModelInjector.injectCardRepository(result, this.likeInteractorProvider.get());
        SkillCupCardViewModelInjector.injectCardProgress(result, this.favoriteRepositoryProvider.get());
        SkillCupCardViewModelInjector.injectCardAnalytics(result, this.shareGatewayProvider.get());
        SkillCupCardViewModelInjector.injectCardStore(result, this.reportSyncProvider.get());
        return result;
    }
}
