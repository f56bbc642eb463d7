package app.video2;

import com.oblezo.delivery.common.android.ViewModelInjector;
import com.oblezo.delivery.screens.video.VideoPlayerViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import dagger.internal.Factory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

import kl.a_2;

/**
 * Same base wiring as VideoCardViewModelFactory, without the four card-specific dependencies.
 */
public final class VideoPlayerViewModelFactory implements Factory<VideoPlayerViewModel> {


    /**
     * As in VideoCardViewModelFactory, the names do not match the types: sessionProvider gives
     * AnalyticsTracker, reportProvider ForwardingStudyStore and settingsProvider ErrorCallback.
     */
    private final a_2<AnalyticsTracker> sessionProvider;

    private final a_2<ForwardingStudyStore> reportProvider;

    private final a_2<ErrorCallback> settingsProvider;

    private final a_2<ReportFactory> reportFactoryProvider;

    public VideoPlayerViewModelFactory(final a_2<AnalyticsTracker> sessionProvider,
                                       final a_2<ForwardingStudyStore> reportProvider,
                                       final a_2<ErrorCallback> settingsProvider,
                                       final a_2<ReportFactory> reportFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.reportProvider = reportProvider;
        this.settingsProvider = settingsProvider;
        this.reportFactoryProvider = reportFactoryProvider;
    }

    public static VideoPlayerViewModelFactory create(final a_2<AnalyticsTracker> sessionProvider,
                                                     final a_2<ForwardingStudyStore> reportProvider,
                                                     final a_2<ErrorCallback> settingsProvider,
                                                     final a_2<ReportFactory> reportFactoryProvider) {
        return new VideoPlayerViewModelFactory(sessionProvider,
                reportProvider, settingsProvider,
                reportFactoryProvider);
    }

    public static VideoPlayerViewModel newInstance() {
        return new VideoPlayerViewModel();
    }

    @Override
    public VideoPlayerViewModel get() {
        final VideoPlayerViewModel instance = newInstance();
        ViewModelInjector.injectEventSource(instance, this.sessionProvider.get());
        ViewModelInjector.injectRepository(instance, this.reportProvider.get());
        ViewModelInjector.injectTracker(instance, this.settingsProvider.get());
        ViewModelInjector.injectReportFactory(instance, this.reportFactoryProvider.get());
        return instance;
    }
}
