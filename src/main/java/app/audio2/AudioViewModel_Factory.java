/*
 * Builds an AudioViewModel in two steps: it calls the no-argument constructor, then fills eight
 * dependencies through static injector helpers. Each value comes from its own a_2 field at the
 * moment get() runs. The eight a_2 values arrive through the constructor, or through the static
 * create method, which only forwards them. newInstance is the bare construction step that get()
 * reuses before injecting.
 */
package app.audio2;

import com.oblezo.delivery.common.android.BaseViewModelInjector;
import com.oblezo.delivery.common.android.CardViewModelInjector;
import com.oblezo.delivery.screens.audio.AudioViewModel;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.ShareGateway;
import app.errors.ErrorCallback;
import likes.LikeInteractor;
import app.reports.ReportSync;

import hk.d_2;

import kl.a_2;

public final class AudioViewModel_Factory implements d_2<AudioViewModel> {
  /**
   * Field names do not describe what is injected. For example, appStateProvider supplies the
   * AnalyticsTracker handed to injectEventSource, and feedProvider supplies the LikeInteractor
   * handed to injectCardRepository. Match fields by their type argument when editing.
   */
  private final a_2<AnalyticsTracker> appStateProvider;

  private final a_2<ForwardingStudyStore> settingsProvider;

  private final a_2<ErrorCallback> analyticsProvider;

  private final a_2<ReportFactory> reportFactoryProvider;

  private final a_2<LikeInteractor> feedProvider;

  private final a_2<FavoriteRepository> audioAssetsProvider;

  private final a_2<ShareGateway> playbackProvider;

  private final a_2<ReportSync> mediaQualityProvider;

  public AudioViewModel_Factory(a_2<AnalyticsTracker> appStateProvider,
      a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> analyticsProvider,
      a_2<ReportFactory> reportFactoryProvider, a_2<LikeInteractor> feedProvider,
      a_2<FavoriteRepository> audioAssetsProvider, a_2<ShareGateway> playbackProvider,
      a_2<ReportSync> mediaQualityProvider) {
    this.appStateProvider = appStateProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.reportFactoryProvider = reportFactoryProvider;
    this.feedProvider = feedProvider;
    this.audioAssetsProvider = audioAssetsProvider;
    this.playbackProvider = playbackProvider;
    this.mediaQualityProvider = mediaQualityProvider;
  }

  @Override
  public AudioViewModel get() {
    AudioViewModel instance = newInstance();
    // The four BaseViewModelInjector calls run after construction and before the four
    // CardViewModelInjector calls. Each call invokes get() on its field right here, so every get()
    // of this factory asks all eight fields again and returns a new AudioViewModel.
    BaseViewModelInjector.injectEventSource(instance, appStateProvider.get());
    BaseViewModelInjector.injectRepository(instance, settingsProvider.get());
    BaseViewModelInjector.injectTracker(instance, analyticsProvider.get());
    BaseViewModelInjector.injectReportFactory(instance, reportFactoryProvider.get());
    CardViewModelInjector.injectCardRepository(instance, feedProvider.get());
    CardViewModelInjector.injectCardProgress(instance, audioAssetsProvider.get());
    CardViewModelInjector.injectCardAnalytics(instance, playbackProvider.get());
    CardViewModelInjector.injectCardStore(instance, mediaQualityProvider.get());
    return instance;
  }

  public static AudioViewModel_Factory create(a_2<AnalyticsTracker> appStateProvider,
      a_2<ForwardingStudyStore> settingsProvider,
      a_2<ErrorCallback> analyticsProvider,
      a_2<ReportFactory> reportFactoryProvider, a_2<LikeInteractor> feedProvider,
      a_2<FavoriteRepository> audioAssetsProvider, a_2<ShareGateway> playbackProvider,
      a_2<ReportSync> mediaQualityProvider) {
    return new AudioViewModel_Factory(appStateProvider, settingsProvider, analyticsProvider, reportFactoryProvider, feedProvider, audioAssetsProvider, playbackProvider, mediaQualityProvider);
  }

  /**
   * Only constructs the view model; it performs none of the injection that get() adds afterwards.
   */
  public static AudioViewModel newInstance() {
    return new AudioViewModel();
  }
}
