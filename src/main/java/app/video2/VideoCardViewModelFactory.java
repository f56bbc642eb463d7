package app.video2;

import com.oblezo.delivery.common.android.CardViewModelInjector;
import com.oblezo.delivery.common.android.ViewModelInjector;
import com.oblezo.delivery.screens.video.VideoCardViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.engagement.FavoriteRepository;
import app.engagement.ShareGateway;

import app.errors.ErrorCallback;

import kl.a_2;

import app.reports.ReportSync;

import likes.LikeInteractor;

/**
 * Field names do not match what they supply: sessionProvider yields AnalyticsTracker,
 * reportProvider ForwardingStudyStore, settingsProvider ErrorCallback, userProvider
 * LikeInteractor, courseProvider FavoriteRepository, tracksProvider ShareGateway and
 * analyticsProvider ReportSync.
 */
public final class VideoCardViewModelFactory implements Factory<VideoCardViewModel> {

    private final a_2<AnalyticsTracker> sessionProvider;

    private final a_2<ForwardingStudyStore> reportProvider;

    private final a_2<ErrorCallback> settingsProvider;

    private final a_2<ReportFactory> reportFactoryProvider;

    private final a_2<LikeInteractor> userProvider;

    private final a_2<FavoriteRepository> courseProvider;

    private final a_2<ShareGateway> tracksProvider;

    private final a_2<ReportSync> analyticsProvider;

    /**
     * All eight provider types differ, so reordering arguments here or in create fails to compile
     * rather than wiring the wrong dependency.
     */
    public VideoCardViewModelFactory(final a_2<AnalyticsTracker> sessionProvider,
                                     final a_2<ForwardingStudyStore> reportProvider,
                                     final a_2<ErrorCallback> settingsProvider,
                                     final a_2<ReportFactory> reportFactoryProvider,
                                     final a_2<LikeInteractor> userProvider,
                                     final a_2<FavoriteRepository> courseProvider,
                                     final a_2<ShareGateway> tracksProvider,
                                     final a_2<ReportSync> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.reportProvider = reportProvider;
        this.settingsProvider = settingsProvider;
        this.reportFactoryProvider = reportFactoryProvider;
        this.userProvider = userProvider;
        this.courseProvider = courseProvider;
        this.tracksProvider = tracksProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static VideoCardViewModelFactory create(final a_2<AnalyticsTracker> sessionProvider,
                                                   final a_2<ForwardingStudyStore> reportProvider,
                                                   final a_2<ErrorCallback> settingsProvider,
                                                   final a_2<ReportFactory> reportFactoryProvider,
                                                   final a_2<LikeInteractor> userProvider,
                                                   final a_2<FavoriteRepository> courseProvider,
                                                   final a_2<ShareGateway> tracksProvider,
                                                   final a_2<ReportSync> analyticsProvider) {
        return new VideoCardViewModelFactory(sessionProvider, reportProvider, settingsProvider, reportFactoryProvider, userProvider, courseProvider, tracksProvider, analyticsProvider);
    }

    /**
     * Returns a bare view model with nothing injected; only get() fills its fields.
     */
    public static VideoCardViewModel newInstance() {
        return new VideoCardViewModel();
    }

    @Override
    public VideoCardViewModel get() {
        VideoCardViewModel instance = newInstance();
        // The four base fields shared with VideoPlayerViewModelFactory are set first, then the
        // four card-specific ones.
        ViewModelInjector.injectEventSource(instance, sessionProvider.get());
        ViewModelInjector.injectRepository(instance, reportProvider.get());
        ViewModelInjector.injectTracker(instance, settingsProvider.get());
        ViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
        CardViewModelInjector.injectCardRepository(instance, userProvider.get());
        CardViewModelInjector.injectCardProgress(instance, courseProvider.get());
        CardViewModelInjector.injectCardAnalytics(instance, tracksProvider.get());
        CardViewModelInjector.injectCardStore(instance, analyticsProvider.get());
        return instance;
    }
}
