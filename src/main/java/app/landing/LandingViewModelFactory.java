/*
 * Dagger Factory that builds a new LandingViewModel on each get(). Seven dependencies go through
 * the constructor, and four more are set afterward through BaseViewModelInjector. The eleven a_2
 * fields are kept in constructor order, and get() calls get() on every one of them for each view
 * model it builds. The field names do not describe their types, so only position links each field
 * to its constructor or injector argument.
 */
package app.landing;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.screens.landing.LandingViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.NotificationInteractor;
import app.engagement.ProfileInteractor;
import app.engagement.TrainingLoader;

import app.errors.ErrorCallback;

import app.data.DeepLinkResolver;

import kl.a_2;

public final class LandingViewModelFactory implements Factory<LandingViewModel> {
    /**
     * Fields one to seven feed the LandingViewModel constructor in this order, and the last four
     * go to the injector calls in get().
     */
    private final a_2<TrainingLoader> courseProvider;
    private final a_2<FeedRepository> sessionProvider;
    private final a_2<DuelGameRepository> taskProvider;
    private final a_2<ProfileInteractor> cardProvider;
    private final a_2<NotificationInteractor> preferencesProvider;
    private final a_2<DeepLinkResolver> networkProvider;
    /**
     * This field has the same NotificationInteractor type as preferencesProvider. Swapping the two
     * arguments still compiles but feeds the wrong constructor slots.
     */
    private final a_2<NotificationInteractor> settingsProvider;
    private final a_2<AnalyticsTracker> audioProvider;
    private final a_2<ForwardingStudyStore> cardRepositoryProvider;
    private final a_2<ErrorCallback> trackerProvider;
    private final a_2<ReportFactory> reportFactoryProvider;

    public LandingViewModelFactory(
        a_2<TrainingLoader> courseProvider,
        a_2<FeedRepository> sessionProvider,
        a_2<DuelGameRepository> taskProvider,
        a_2<ProfileInteractor> cardProvider,
        a_2<NotificationInteractor> preferencesProvider,
        a_2<DeepLinkResolver> networkProvider,
        a_2<NotificationInteractor> settingsProvider,
        a_2<AnalyticsTracker> audioProvider,
        a_2<ForwardingStudyStore> cardRepositoryProvider,
        a_2<ErrorCallback> trackerProvider,
        a_2<ReportFactory> reportFactoryProvider
    ) {
        this.courseProvider = courseProvider;
        this.sessionProvider = sessionProvider;
        this.taskProvider = taskProvider;
        this.cardProvider = cardProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.audioProvider = audioProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    /**
     * Static entry point that passes its eleven providers to the constructor unchanged, so
     * argument order must match the field list.
     */
    public static LandingViewModelFactory create(
        a_2<TrainingLoader> courseProvider,
        a_2<FeedRepository> sessionProvider,
        a_2<DuelGameRepository> taskProvider,
        a_2<ProfileInteractor> cardProvider,
        a_2<NotificationInteractor> preferencesProvider,
        a_2<DeepLinkResolver> networkProvider,
        a_2<NotificationInteractor> settingsProvider,
        a_2<AnalyticsTracker> audioProvider,
        a_2<ForwardingStudyStore> cardRepositoryProvider,
        a_2<ErrorCallback> trackerProvider,
        a_2<ReportFactory> reportFactoryProvider
    ) {
        return new LandingViewModelFactory(
            courseProvider,
            sessionProvider,
            taskProvider,
            cardProvider,
            preferencesProvider,
            networkProvider,
            settingsProvider,
            audioProvider,
            cardRepositoryProvider,
            trackerProvider,
            reportFactoryProvider
        );
    }

    /**
     * Builds the view model from its seven constructor dependencies only. A caller that uses this
     * directly gets none of the four members that get() injects afterward.
     */
    public static LandingViewModel newViewModel(TrainingLoader trainingLoader, FeedRepository feedRepository, DuelGameRepository duelGameRepository, ProfileInteractor profileInteractor, NotificationInteractor notificationInteractor, DeepLinkResolver deepLinkResolver, NotificationInteractor settingsInteractor) {
        return new LandingViewModel(trainingLoader, feedRepository, duelGameRepository, profileInteractor, notificationInteractor, deepLinkResolver, settingsInteractor);
    }

    @Override
    public LandingViewModel get() {
        // Each provider is queried here, when the view model is created, not when the factory is
        // built. Every new view model therefore receives whatever the providers return at that
        // moment.
        LandingViewModel landingViewModel = newViewModel(courseProvider.get(), sessionProvider.get(), taskProvider.get(), cardProvider.get(), preferencesProvider.get(), networkProvider.get(), settingsProvider.get());
        // Member injection runs only after construction. The analytics tracker from audioProvider
        // becomes the event source, and the next three lines set the repository, the error
        // callback and the report factory.
        BaseViewModelInjector.injectEventSource(landingViewModel, audioProvider.get());
        BaseViewModelInjector.injectRepository(landingViewModel, cardRepositoryProvider.get());
        BaseViewModelInjector.injectTracker(landingViewModel, trackerProvider.get());
        BaseViewModelInjector.injectReportFactory(landingViewModel, reportFactoryProvider.get());
        return landingViewModel;
    }
}
