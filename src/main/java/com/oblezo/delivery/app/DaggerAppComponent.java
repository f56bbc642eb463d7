/*
 * Dependency graph for the whole app, held as one Provider field per binding. The Builder collects
 * nine module objects, the constructor stores them, and initialize0 to initialize5 fill the
 * provider fields in order; shared objects are wrapped in DoubleCheck so each is built on its
 * first get() and then reused, while view-model providers build a new instance per get(). The
 * inject methods copy those shared objects into activities, fragments, services and view models,
 * mostly through per-screen injector classes, and hand screens a view-model factory backed by a
 * map from view-model class to provider.
 */
package com.oblezo.delivery.app;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.di.AppComponent;

/**
 * The application's component, written in the shape Dagger 2 generates for a component over the modules of
 * {@code app.di2} (the shipped build lost its generated component): one provider per binding, built from the
 * modules' and the classes' own factories, singletons held by {@link DoubleCheck}, and each member injection
 * done through the screen's {@code *Injector} class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The nine module objects from the Builder; they are set once, read only by the create() calls
   * in the initialize stages, and stay fixed for the life of the component.
   */
  private final app.di2.AppModule appModule;
  private final app.di2.NetworkModule networkModule;
  private final app.di2.DatabaseAccessor databaseAccessor;
  private final app.di2.ServiceModule serviceModule;
  private final app.di2.HelperModule helperModule;
  private final app.di2.MapperModule mapperModule;
  private final app.di2.CrashReportingModule crashReportingModule;
  private final app.di2.ClientFactory clientFactory;
  private final app.di2.RepositoryFactory repositoryFactory;

  /**
   * Every Provider field from here on is assigned exactly once, in one of initialize0 to
   * initialize5, and only read afterwards. A field wrapped in DoubleCheck yields one shared
   * instance; a field without it, such as the view-model providers, yields a new object on every
   * get().
   */
  private Provider<app.analytics.AmplitudeClient> amplitudeClientProvider;
  private Provider<app.engagement.AnalyticsTracker> analyticsTrackerProvider;
  private Provider<network.ConnectivityMonitor> connectivityMonitorProvider;
  private Provider<app.events.DeliveryPresenter> deliveryPresenterProvider;
  private Provider<app.engagement.ForwardingStudyStore> forwardingStudyStoreProvider;
  private Provider<app.errors.ErrorCallback> errorCallbackProvider;
  private Provider<com.oblezo.domain.entity.reports.factory.ReportFactoryImpl> reportFactoryImplProvider;
  private Provider<com.oblezo.domain.entity.reports.factory.ReportFactory> reportFactoryProvider;
  private Provider<android.content.Context> contextProvider;
  private Provider<com.oblezo.data.persistent.SkillcupDatabase> skillcupDatabaseProvider;
  private Provider<likes.LikeDao> likeDaoProvider;
  private Provider<likes.LikeStateDao> likeStateDaoProvider;
  private Provider<app.feed3.FeedDao> feedDaoProvider;
  private Provider<app.duel.DuelDao> duelDaoProvider;
  /**
   * These three fields are typed with short-named classes; their values come straight from
   * appModule and networkModule and are only handed on to the client and retrofit providers below.
   */
  private Provider<dn.h_2> gsonConverterFactoryProvider;
  private Provider<en.a_2> rxJava2CallAdapterFactoryProvider;
  private Provider<vm.a_2> httpLoggingInterceptorProvider;
  /**
   * One key-value store, read by the token provider, both host-scheme interceptors, the comment
   * loader, the card repository and several use cases, so all of them work on the same object.
   */
  private Provider<app.prefs.KeyValueStore> keyValueStoreProvider;
  /**
   * Two providers share the HostSchemeInterceptor type, this one and
   * hostSchemeInterceptorOauthProvider; they are built by different factories, and the field name
   * is the only thing telling them apart.
   */
  private Provider<app.network.interceptors.HostSchemeInterceptor> hostSchemeInterceptorApiProvider;
  private Provider<app.network.interceptors.NetworkConnectivityInterceptor> networkConnectivityInterceptorProvider;
  private Provider<app.network.interceptors.ApiVersionInterceptor> apiVersionInterceptorProvider;
  private Provider<app.network.interceptors.JsonContentTypeInterceptor> jsonContentTypeInterceptorProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<app.auth2.TokenProvider> tokenProviderProvider;
  private Provider<app.auth.AuthInterceptor> authInterceptorProvider;
  private Provider<c9.a_2> chuckerInterceptorProvider;
  private Provider<app.network.interceptors.HostSchemeInterceptor> hostSchemeInterceptorOauthProvider;
  /**
   * Four providers share this type: okHttpClientBasic, okHttpClientAuth, okHttpClientMinimal and
   * okHttpClientPlain, each built from its own list of interceptor providers.
   */
  private Provider<lm.w_2> okHttpClientBasicProvider;
  /**
   * Four providers share this type too (retrofitDummy, retrofitApi, retrofitTeams,
   * retrofitFallback), one per client, and each feeds exactly one service interface.
   */
  private Provider<cn.s_2> retrofitDummyProvider;
  private Provider<app.network.AuthService> authServiceProvider;
  private Provider<auth.RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider;
  private Provider<auth.TokenAuthenticator> tokenAuthenticatorProvider;
  private Provider<lm.w_2> okHttpClientAuthProvider;
  private Provider<cn.s_2> retrofitApiProvider;
  private Provider<app.network.ApiService> apiServiceProvider;
  /**
   * The dataConverterNProvider fields are numbered rather than named by purpose; the two type
   * arguments name the pair of types each converter relates, for example dataConverter7Provider
   * relates ResponseCardItem and BasicCard.
   */
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.like.LikedItem,likes.Like>> dataConverterProvider;
  private Provider<app.like.data.LikeRepositoryImpl> likeRepositoryImplProvider;
  private Provider<app.like.data.LikeRepository> likeRepositoryProvider;
  private Provider<likes.LikeInteractor> likeInteractorProvider;
  private Provider<app.feed.query.FeedGuidSource> feedGuidSourceProvider;
  private Provider<app.card.data.CardDao> cardDaoProvider;
  private Provider<hashtag.storage.HashtagDao> hashtagDaoProvider;
  private Provider<app.mediaquality.MediaQualityDao> mediaQualityDaoProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.quality.MediaQuality,app.mediaquality.MediaQuality2>> dataConverter2Provider;
  private Provider<app.media.MediaPersistentStore> mediaPersistentStoreProvider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseFeedItem,com.oblezo.domain.entity.FeedItem>> dataConverter3Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.FeedItem,app.feed3.FeedItem2>> dataConverter4Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.cards.BasicCard,app.card.data.CardEntity>> dataConverter5Provider;
  private Provider<app.common.DataConverter<app.feed3.FeedWithRelations,com.oblezo.domain.entity.FeedDataItem>> dataConverter6Provider;
  private Provider<app.common.MediaFactory<com.oblezo.data.api.responses.photobank.ResponseMediaQuality,java.util.List<com.oblezo.domain.entity.quality.MediaQuality>>> mediaFactoryProvider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseCardItem,com.oblezo.domain.entity.cards.BasicCard>> dataConverter7Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.cards.BasicCard,java.util.List<app.hashtag.CardHashTagObject>>> dataConverter8Provider;
  private Provider<app.feed2.FeedRepository> feedRepositoryProvider;
  private Provider<app.feed2.FeedDataSource> feedDataSourceProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.cards.DuelCard,java.util.List<hashtag.storage.DuelHashtagObject>>> dataConverter9Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.cards.DuelCard,app.duel.PlayerProfile>> dataConverter10Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.cards.DuelCard,app.duel.DuelData>> dataConverter11Provider;
  private Provider<app.duel.data.DuelRepository2> duelRepository2Provider;
  private Provider<app.duel.data.DuelRepository> duelRepositoryProvider;
  private Provider<app.training2.TrainingDao> trainingDaoProvider;
  private Provider<app.training2.MelmeVioPageDao> melmeVioPageDaoProvider;
  /**
   * Three different CardRepository types are held: app.card.data.CardRepository here,
   * app.engagement.CardRepository in cardRepository2Provider and app.cards2.CardRepository in
   * cardFetcherProvider; only the declared type tells them apart.
   */
  private Provider<app.card.data.CardRepository> cardRepositoryProvider;
  private Provider<app.training2.TrainingQueryDao> trainingQueryDaoProvider;
  private Provider<app.progress.store.TrainingProgressDao> trainingProgressDaoProvider;
  private Provider<app.course.repository.CourseRepository> courseRepositoryProvider;
  private Provider<app.training2.TrainingJoinCardDao> trainingJoinCardDaoProvider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.progress.ResponseTrainingProgressItem,com.oblezo.domain.entity.progress.TrainingProgress>> dataConverter12Provider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseTrainingItem,com.oblezo.domain.entity.training.TrainingItem>> dataConverter13Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.training.TrainingItem,java.util.List<app.training2.TrainingJoinCardObject>>> dataConverter14Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.training.TrainingItem,app.training2.TrainingEntity>> dataConverter15Provider;
  private Provider<app.common.DataConverter<app.card.data.TrainingCard,com.oblezo.domain.entity.training.TrainingCardItem>> dataConverter16Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.training.TrainingItem,app.training2.TrainingDataObject>> dataConverter17Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.progress.TrainingProgress,app.progress.store.TrainingProgressObject>> dataConverter18Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.training.TrainingItem,java.util.List<app.hashtag.TrainingHashTagObject>>> dataConverter19Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.training.TrainingItem,app.training2.TrainingObjectWithPosition>> dataConverter20Provider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseMelmeVioItem,com.oblezo.domain.entity.training.MelmeVio>> dataConverter21Provider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseTrainingCategories,com.oblezo.domain.entity.training.TrainingCategoriesPageHolder>> dataConverter22Provider;
  private Provider<app.training.TrainingRepository2> trainingRepository2Provider;
  private Provider<app.training.TrainingRepository> trainingRepositoryProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.reports.BasicReport,app.course.repository.Report>> dataConverter23Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.reports.BasicReport,com.oblezo.data.api.requests.RequestReportItem>> dataConverter24Provider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseReportItem,com.oblezo.domain.entity.reports.BasicReport>> dataConverter25Provider;
  private Provider<app.report.ReportRepositoryImpl> reportRepositoryImplProvider;
  private Provider<app.report.ReportRepository> reportRepositoryProvider;
  private Provider<app.exam.db.UserExamAttemptDao> userExamAttemptDaoProvider;
  private Provider<exam.ExamAttemptsRepository> examAttemptsRepositoryProvider;
  private Provider<app.engagement.CardRepository> cardRepository2Provider;
  private Provider<app.comments2.CommentDao> commentDaoProvider;
  private Provider<app.comments2.CommentsStatisticsDao> commentsStatisticsDaoProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.comments.CardComment,app.comments2.Comment>> dataConverter26Provider;
  private Provider<app.comments.CommentRepositoryImpl> commentRepositoryImplProvider;
  private Provider<app.comments.CommentRepository> commentRepositoryProvider;
  private Provider<app.engagement.CommentLoader> commentLoaderProvider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseUpdatedEntityItem,com.oblezo.domain.entity.UpdateCard>> dataConverter38Provider;
  private Provider<app.cards2.CardRepository> cardFetcherProvider;
  private Provider<lists.ListRepository> listRepositoryProvider;
  private Provider<app.engagement.FeedRepository> feedRepository2Provider;
  private Provider<app.duel.HashTagStore> hashTagStoreProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.GarteVia,app.duel.GarteViaEntity>> dataConverter27Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.GarteVia,com.oblezo.data.api.requests.RequestGarteVia>> dataConverter28Provider;
  private Provider<app.gartevia.GarteViaRepositoryImpl> garteViaRepositoryImplProvider;
  private Provider<app.gartevia.GarteViaRepository> garteViaRepositoryProvider;
  private Provider<app.duel.DuelsStatsDao> duelsStatsDaoProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.DuelsStats,app.duel.DuelsStatsEntity>> dataConverter29Provider;
  private Provider<app.duels.DuelsStatsRepositoryImpl> duelsStatsRepositoryImplProvider;
  private Provider<app.duels.DuelsStatsRepository> duelsStatsRepositoryProvider;
  private Provider<app.duel.DuelGameDao> duelGameDaoProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.DuelGameItem,app.duel.DuelGame>> dataConverter30Provider;
  private Provider<duel.DefaultDuelGameRepository> defaultDuelGameRepositoryProvider;
  private Provider<duel.DuelGameRepositoryApi> duelGameRepositoryApiProvider;
  private Provider<app.engagement.DuelGameRepository> duelGameRepositoryProvider;
  private Provider<app.training2.MelmeVioDao> melmeVioDaoProvider;
  private Provider<app.training2.MelmeVioPageKeysDao> melmeVioPageKeysDaoProvider;
  private Provider<app.training2.CategoryTrainingLinkDao> categoryTrainingLinkDaoProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.training.MelmeVio,app.training2.MelmeVioWithTrainingIds>> dataConverter31Provider;
  private Provider<app.training.category.MelmeVioRepositoryImpl> melmeVioRepositoryImplProvider;
  private Provider<app.training.category.MelmeVioRepository> melmeVioRepositoryProvider;
  private Provider<app.engagement.TrainingLoader> trainingLoaderProvider;
  private Provider<app.favorite2.FavoriteStore> favoriteStoreProvider;
  private Provider<app.favorite2.FavoriteStateSource> favoriteStateSourceProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.FavoriteItem,com.oblezo.data.api.requests.RequestFavoriteItem>> dataConverter39Provider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseFavoriteItem,com.oblezo.domain.entity.FavoriteItem>> dataConverter40Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.FavoriteItem,app.favorite2.FavoriteObject>> dataConverter41Provider;
  private Provider<app.favorite.FavoriteRepositoryImpl> favoriteRepositoryImplProvider;
  /**
   * favoriteRepository2Provider holds app.favorite.FavoriteRepository and is read only when
   * building favoritesRepositoryImplProvider; screens receive favoriteRepositoryProvider, the
   * app.engagement type built on top of it.
   */
  private Provider<app.favorite.FavoriteRepository> favoriteRepository2Provider;
  private Provider<app.engagement.FavoritesRepositoryImpl> favoritesRepositoryImplProvider;
  private Provider<app.engagement.FavoriteRepository> favoriteRepositoryProvider;
  private Provider<app.data.DeepLinkResolverImpl> deepLinkResolverImplProvider;
  private Provider<app.data.DeepLinkResolver> deepLinkResolverProvider;
  private Provider<app.sharing.ShareRepositoryImpl> shareRepositoryImplProvider;
  private Provider<app.sharing.ShareRepository> shareRepositoryProvider;
  private Provider<app.engagement.ShareGateway> shareGatewayProvider;
  private Provider<app.task2.TaskDao> taskDaoProvider;
  private Provider<app.task2.TaskDataSource> taskDataSourceProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.TaskItem,app.task2.Task>> dataConverter32Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.cards.BasicCard,app.card.data.CardDataObject>> dataConverter33Provider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.task.TaskDataItem,app.task2.TaskDataObject>> dataConverter34Provider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.ResponseTaskItem,com.oblezo.domain.entity.TaskItem>> dataConverter35Provider;
  private Provider<app.common.DataConverter<com.oblezo.data.api.responses.task.TaskPageResponse,com.oblezo.domain.entity.task.TaskPageHolder>> dataConverter36Provider;
  private Provider<app.task.TaskRepositoryImpl> taskRepositoryImplProvider;
  private Provider<app.task.TaskRepository> taskRepositoryProvider;
  private Provider<app.progress.DefaultProgressRepository> defaultProgressRepositoryProvider;
  private Provider<app.progress.ProgressRepository> progressRepositoryProvider;
  private Provider<app.reports.ReportSync> reportSyncProvider;
  private Provider<com.oblezo.delivery.screens.audio.AudioViewModel> audioViewModelProvider;
  private Provider<api.factory.AuthRepositoryImpl> authRepositoryImplProvider;
  private Provider<api.factory.AuthRepository> authRepositoryProvider;
  private Provider<app.session.data.LoginSessionRemoteSourceImpl> loginSessionRemoteSourceImplProvider;
  private Provider<app.session.data.LoginSessionRemoteSource> loginSessionRemoteSourceProvider;
  private Provider<session.SessionCache> sessionCacheProvider;
  private Provider<session.SessionInteractor> sessionInteractorProvider;
  private Provider<com.oblezo.delivery.screens.session.verification.VerificationViewModel> verificationViewModelProvider;
  private Provider<com.oblezo.delivery.screens.training.shortcategories.ShortCategoriesViewModel> shortCategoriesViewModelProvider;
  private Provider<com.oblezo.delivery.screens.scorm.ScormPlayerViewModel> scormPlayerViewModelProvider;
  private Provider<app.engagement.AttemptStateInteractor> attemptStateInteractorProvider;
  private Provider<com.oblezo.delivery.screens.scorm.ScormCardViewModel> scormCardViewModelProvider;
  private Provider<app.engagement.TaskSyncRepository> taskSyncRepositoryProvider;
  private Provider<com.oblezo.delivery.screens.tasks.TaskViewModel> taskViewModelProvider;
  private Provider<com.oblezo.delivery.screens.openquestion.OpenQuestionViewModel> openQuestionViewModelProvider;
  private Provider<profile.repository.ProfileRepositoryImpl> profileRepositoryImplProvider;
  private Provider<profile.repository.ProfileRepository> profileRepositoryProvider;
  private Provider<app.session.repo.SessionRepository> sessionRepositoryProvider;
  private Provider<messages.ValidationStrings> validationStringsProvider;
  private Provider<validation.PasswordRequiredValidationRule> passwordRequiredValidationRuleProvider;
  private Provider<validation.ConfirmPasswordValidationRule> confirmPasswordValidationRuleProvider;
  private Provider<app.engagement.ProfileInteractor> profileInteractorProvider;
  private Provider<app.jobs.WorkScheduler> workSchedulerProvider;
  private Provider<services.GoogleServicesProvider> googleServicesProvider;
  private Provider<firebase.FirebaseRepository> firebaseRepositoryProvider;
  private Provider<services.ImageProvider> imageProvider;
  private Provider<app.engagement.PushNotificationHandler> pushNotificationHandlerProvider;
  private Provider<lm.w_2> okHttpClientMinimalProvider;
  private Provider<cn.s_2> retrofitTeamsProvider;
  private Provider<app.network.TeamService> teamServiceProvider;
  private Provider<app.team.TeamsApi> teamsApiProvider;
  private Provider<app.engagement.WorkspaceManager> workspaceManagerProvider;
  private Provider<account.AccountService> accountServiceProvider;
  private Provider<push.OneSignalClient> oneSignalClientProvider;
  private Provider<push.OneSignalInteractor> oneSignalInteractorProvider;
  private Provider<lm.w_2> okHttpClientPlainProvider;
  private Provider<cn.s_2> retrofitFallbackProvider;
  private Provider<app.network.AutologinService> autologinServiceProvider;
  private Provider<app.engagement.AuthTokenRepository> authTokenRepositoryProvider;
  private Provider<app.notification.cache.NotificationDao> notificationDaoProvider;
  private Provider<app.notification.cache.NotificationCounterDao> notificationCounterDaoProvider;
  private Provider<app.notification.NotificationRepository> notificationRepositoryProvider;
  private Provider<app.engagement.NotificationInteractor> notificationInteractorProvider;
  private Provider<app.engagement.SyncAllInteractor> syncAllInteractorProvider;
  private Provider<app.engagement.PushTokenSync> pushTokenSyncProvider;
  private Provider<com.oblezo.delivery.screens.authorize.AuthorizationViewModel> authorizationViewModelProvider;
  private Provider<com.oblezo.delivery.screens.landing.LandingViewModel> landingViewModelProvider;
  private Provider<com.oblezo.delivery.screens.video.VideoPlayerViewModel> videoPlayerViewModelProvider;
  private Provider<com.oblezo.delivery.screens.video.VideoCardViewModel> videoCardViewModelProvider;
  private Provider<app.session.cache.UserSessionDao> userSessionDaoProvider;
  private Provider<app.common.DataConverter<com.oblezo.domain.entity.session.LoginSession,app.session.cache.UserSessionObject>> dataConverter37Provider;
  private Provider<app.session.data.LoginSessionRepositoryImpl> loginSessionRepositoryImplProvider;
  private Provider<app.session.data.LoginSessionRepository> loginSessionRepositoryProvider;
  private Provider<com.oblezo.delivery.screens.sessionprofile.SessionViewModel> sessionViewModelProvider;
  private Provider<com.oblezo.delivery.screens.training.category.SingleCategoryViewModel> singleCategoryViewModelProvider;
  private Provider<com.oblezo.delivery.screens.feed.PinnedFeedViewModel> pinnedFeedViewModelProvider;
  private Provider<com.oblezo.delivery.screens.feed.FeedViewModel> feedViewModelProvider;
  private Provider<app.deeplink.DeepLinkViewModel> deepLinkViewModelProvider;
  private Provider<com.oblezo.delivery.screens.session.SessionLimitExpiredViewModel> sessionLimitExpiredViewModelProvider;
  private Provider<com.oblezo.delivery.screens.CardLandingViewModel> cardLandingViewModelProvider;
  private Provider<com.oblezo.delivery.screens.session.drop.DropSessionsViewModel> dropSessionsViewModelProvider;
  private Provider<com.oblezo.delivery.screens.comment.AddCommentViewModel> addCommentViewModelProvider;
  private Provider<com.oblezo.delivery.screens.session.relogin.ReloginViewModel> reloginViewModelProvider;
  private Provider<com.oblezo.delivery.screens.notifications.NotificationsViewModel> notificationsViewModelProvider;
  private Provider<com.oblezo.delivery.screens.photo.PhotoCardViewModel> photoCardViewModelProvider;
  private Provider<com.oblezo.delivery.screens.exam.ExamCardViewModel> examCardViewModelProvider;
  private Provider<com.oblezo.delivery.screens.mycase.CaseCardViewModel> caseCardViewModelProvider;
  /**
   * The credentials rule, built from the email-format and password-required rules; only the
   * authentification view model reads it.
   */
  private Provider<validation.ValidationRule<inputs.CredentialsInput>> validationRuleProvider;
  private Provider<mappers.ErrorMapper> errorMapperProvider;
  private Provider<com.oblezo.delivery.screens.authentify.AuthentificationViewModel> authentificationViewModelProvider;
  private Provider<com.oblezo.delivery.screens.training.TrainingItemViewModel> trainingItemViewModelProvider;
  private Provider<com.oblezo.delivery.screens.training.MelmeVioViewModel> melmeVioViewModelProvider;
  private Provider<com.oblezo.delivery.screens.training.TrainingUnfinishedViewModel> trainingUnfinishedViewModelProvider;
  private Provider<com.oblezo.delivery.screens.training.cards.TrainingCardsViewModel> trainingCardsViewModelProvider;
  private Provider<com.oblezo.delivery.screens.profile.ProfileSettingsViewModel> profileSettingsViewModelProvider;
  private Provider<com.oblezo.delivery.screens.profile.ProfileViewModel> profileViewModelProvider;
  private Provider<com.oblezo.delivery.screens.test.TestCardViewModel> testCardViewModelProvider;
  private Provider<com.oblezo.delivery.screens.longread.LongreadViewModel> longreadViewModelProvider;
  private Provider<com.oblezo.delivery.screens.timeline.timeline.TimelineViewModel> timelineViewModelProvider;
  private Provider<validation.EmailFormatValidationRule> emailFormatValidationRuleProvider;
  private Provider<settings.SettingsStoreImpl> settingsStoreImplProvider;
  private Provider<settings.SettingsStore> settingsStoreProvider;
  private Provider<com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryViewModel> passwordRecoveryViewModelProvider;
  private Provider<com.oblezo.delivery.screens.duels.DuelCardViewModel> duelCardViewModelProvider;
  private Provider<com.oblezo.delivery.screens.duels.DuelsFragmentViewModel> duelsFragmentViewModelProvider;
  private Provider<com.oblezo.delivery.screens.duels.DuelsViewModel> duelsViewModelProvider;
  private Provider<com.oblezo.delivery.screens.duels.stats.DuelStatViewModel> duelStatViewModelProvider;
  private Provider<tracking.TrackingSdk> trackingSdkProvider;
  /**
   * eventBusProvider and eventBus2Provider are one provider under two types, so the app object and
   * the audio player service receive the same event bus.
   */
  private Provider<ym.c_2> eventBusProvider;
  private Provider<org.greenrobot.eventbus.EventBus> eventBus2Provider;
  private Provider<app.jobs.AppWorkerFactory> appWorkerFactoryProvider;
  private Provider<navigation.Router> routerProvider;
  private Provider<com.oblezo.delivery.audioservice.AudioServiceDelegate> audioServiceDelegateProvider;
  private Provider<logout.LogoutHelper> logoutHelperProvider;
  private Provider<images.ImageManager> imageManagerProvider;
  private Provider<notification.Notifier> notifierProvider;
  private Provider<app.content.TextFormatter> textFormatterProvider;
  private Provider<app.ui.LikesFavoritesBinder> likesFavoritesBinderProvider;
  private Provider<navigation.Navigator> navigatorProvider;

  /**
   * Stores the modules before initialize() runs, because the create() calls there read these
   * fields; Builder.build guarantees that none of the nine is null.
   */
  private DaggerAppComponent(app.di2.AppModule appModule, app.di2.NetworkModule networkModule, app.di2.DatabaseAccessor databaseAccessor, app.di2.ServiceModule serviceModule, app.di2.HelperModule helperModule, app.di2.MapperModule mapperModule, app.di2.CrashReportingModule crashReportingModule, app.di2.ClientFactory clientFactory, app.di2.RepositoryFactory repositoryFactory) {
    this.appModule = appModule;
    this.networkModule = networkModule;
    this.databaseAccessor = databaseAccessor;
    this.serviceModule = serviceModule;
    this.helperModule = helperModule;
    this.mapperModule = mapperModule;
    this.crashReportingModule = crashReportingModule;
    this.clientFactory = clientFactory;
    this.repositoryFactory = repositoryFactory;
    initialize();
  }

  /**
   * Entry point: set at least appModule on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs the six stages strictly in order. A provider passed by value to create() must already be
   * assigned, otherwise the factory gets null, and kl() on an unassigned field throws
   * NullPointerException at once because its method reference reads the receiver immediately. Only
   * lambda bodies read fields later, at get() time, which is why a stage-4 lambda may use a field
   * assigned in stage 5.
   */
  private void initialize() {
    initialize0();
    initialize1();
    initialize2();
    initialize3();
    initialize4();
    initialize5();
  }

  /**
   * The suppression covers the raw (Provider) casts that alias an implementation's provider under
   * its interface type; this stage builds analytics, the database and first DAOs, the full network
   * stack and the like repository.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize0() {
    // DoubleCheck.provider memoises its delegate: the lambda runs on the first get() only, under a
    // lock, and the one AmplitudeClient is then returned to the analytics tracker, the favourites
    // repository and TrackingSdk alike.
    this.amplitudeClientProvider = DoubleCheck.provider(() -> new app.analytics.AmplitudeClient());
    // analyticsTrackerProvider is built by repositoryFactory from the Amplitude client; many
    // screens receive it through their analytics injectors, and it is the first of the four base
    // fields of every SkillcupViewModel.
    this.analyticsTrackerProvider = DoubleCheck.provider(app.di2.RepositoryProvider.create(repositoryFactory, amplitudeClientProvider));
    // The connectivity monitor is read only by deliveryPresenterProvider, so it is created the
    // first time the delivery presenter is.
    this.connectivityMonitorProvider = DoubleCheck.provider(() -> new network.ConnectivityMonitor());
    // deliveryPresenterProvider reaches the refresh-token authenticator, the duel-game,
    // favourites, profile and notification use cases and the search view model, all sharing this
    // one instance.
    this.deliveryPresenterProvider = DoubleCheck.provider(app.di2.ScormRepositoryFactory.create(appModule, connectivityMonitorProvider));
    // Wrapped with kl() because this factory takes the kl-typed provider. The resulting
    // forwardingStudyStoreProvider is the value every injectNavigationSource call and every
    // SkillcupViewModel receives.
    this.forwardingStudyStoreProvider = DoubleCheck.provider(app.di2.DuelCardRouterFactory.create(serviceModule, kl(deliveryPresenterProvider)));
    // errorCallbackProvider depends only on crashReportingModule, so it can be built before the
    // network or database; converters, repositories, services and every SkillcupViewModel take
    // this same instance.
    this.errorCallbackProvider = DoubleCheck.provider(app.di2.ErrorHandlerFactory.create(crashReportingModule));
    // The ReportFactory implementation comes from its own no-argument factory;
    // reportFactoryImplProvider is read only by the binding below, and the rest of the graph uses
    // reportFactoryProvider.
    this.reportFactoryImplProvider = DoubleCheck.provider(com.oblezo.domain.entity.reports.factory.ReportFactoryImpl_Factory.create());
    this.reportFactoryProvider = DoubleCheck.provider(app.di2.ReportFactoryBinding.create(appModule, reportFactoryImplProvider));
    // The context comes from appModule and feeds the database, the key-value store, the chucker
    // interceptor provider, the validation strings, the work scheduler, Google services and the
    // notifier.
    this.contextProvider = DoubleCheck.provider(app.di2.ContextFactory.create(appModule));
    // The single database instance; every DAO provider below is built from it, so the first DAO
    // requested creates the database and later ones reuse it.
    this.skillcupDatabaseProvider = DoubleCheck.provider(app.di2.DatabaseFactory.create(contextProvider));
    // Some DAO factories take the database through kl() and others as a plain Provider; this
    // follows each factory's parameter type, and both forms read the same singleton.
    this.likeDaoProvider = DoubleCheck.provider(app.di2.SessionDaoFactory.create(databaseAccessor, kl(skillcupDatabaseProvider)));
    this.likeStateDaoProvider = DoubleCheck.provider(app.di2.DatabaseStoreProvider.create(databaseAccessor, skillcupDatabaseProvider));
    this.feedDaoProvider = DoubleCheck.provider(app.di2.DatabaseRepositoryFactory.create(databaseAccessor, kl(skillcupDatabaseProvider)));
    this.duelDaoProvider = DoubleCheck.provider(app.di2.ItemDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    // gsonConverterFactoryProvider and rxJava2CallAdapterFactoryProvider go to all four retrofit
    // providers, and httpLoggingInterceptorProvider to three of the four clients, so each is
    // created once and shared.
    this.gsonConverterFactoryProvider = DoubleCheck.provider(app.di2.SecondaryHelperFactory.create(appModule));
    this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(app.di2.ConfigFactory.create(networkModule));
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(app.di2.ProviderFactory.create(networkModule));
    // The key-value store is built from the context through appModule; the API host-scheme
    // interceptor reads it through kl(), other consumers as a plain Provider.
    this.keyValueStoreProvider = DoubleCheck.provider(app.di2.CacheFactory.create(appModule, kl(contextProvider)));
    // The API host-scheme interceptor is held by the main and plain clients, the auth-token
    // repository and the workspace manager; the OAuth one is built separately and held by the
    // basic client and the workspace manager.
    this.hostSchemeInterceptorApiProvider = DoubleCheck.provider(app.di2.ProgressFactory.create(networkModule, kl(keyValueStoreProvider)));
    // Needs forwardingStudyStoreProvider, so that field must be assigned before this line runs;
    // kl() on a null field throws NullPointerException at once.
    this.networkConnectivityInterceptorProvider = DoubleCheck.provider(app.di2.ContextProgressFactory.create(networkModule, kl(contextProvider), kl(forwardingStudyStoreProvider)));
    this.apiVersionInterceptorProvider = DoubleCheck.provider(app.di2.ProgressServiceFactory.create(networkModule));
    this.jsonContentTypeInterceptorProvider = DoubleCheck.provider(app.di2.ThirdServiceFactory.create(networkModule));
    // The one Gson instance from appModule, shared by the token provider, the refresh
    // authenticator, the converters that take Gson and most repositories.
    this.gsonProvider = DoubleCheck.provider(app.di2.GsonProviderFactory.create(appModule));
    // tokenProviderProvider is built from the key-value store and Gson; the same object reaches
    // the auth interceptor, the refresh authenticator, the comment, duel and stats repositories,
    // Firebase, teams, the scorm player view model and the logout helper.
    this.tokenProviderProvider = DoubleCheck.provider(app.di2.ApiServiceFactory.create(appModule, keyValueStoreProvider, gsonProvider));
    // authInterceptorProvider reads the token provider and is given only to
    // okHttpClientAuthProvider and, through a raw cast, to the refresh authenticator.
    this.authInterceptorProvider = DoubleCheck.provider(app.di2.HttpClientFactory.create(appModule, tokenProviderProvider));
    // chuckerInterceptorProvider needs only the context; it goes into the basic and minimal
    // clients, not the main or plain ones.
    this.chuckerInterceptorProvider = DoubleCheck.provider(app.di2.ContextHelperFactory.create(networkModule, kl(contextProvider)));
    this.hostSchemeInterceptorOauthProvider = DoubleCheck.provider(app.di2.LoggerFactory.create(networkModule, keyValueStoreProvider));
    // The basic client: chucker, API-version, OAuth host-scheme and logging interceptor providers.
    // Neither authInterceptorProvider nor tokenAuthenticatorProvider is among its arguments, and
    // authServiceProvider is built on it.
    this.okHttpClientBasicProvider = DoubleCheck.provider(app.di2.SyncServiceFactory2.create(networkModule, chuckerInterceptorProvider, apiVersionInterceptorProvider, hostSchemeInterceptorOauthProvider, httpLoggingInterceptorProvider));
    // retrofitDummyProvider combines the shared converter and call-adapter factories with the
    // basic client; only authServiceProvider reads it.
    this.retrofitDummyProvider = DoubleCheck.provider(app.di2.UseCaseProvider.create(networkModule, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientBasicProvider));
    this.authServiceProvider = DoubleCheck.provider(app.di2.SyncApiFactory.create(networkModule, retrofitDummyProvider));
    // Gathers the token provider, authService, delivery presenter, auth interceptor and Gson. The
    // auth interceptor goes in through a raw (Provider) cast, so the compiler does not check its
    // element type against the factory's parameter.
    this.refreshTokenAuthenticatorProvider = DoubleCheck.provider(auth.AuthenticatorFactory.create(tokenProviderProvider, authServiceProvider, deliveryPresenterProvider, (Provider) authInterceptorProvider, gsonProvider));
    // tokenAuthenticatorProvider is appModule's binding over the refresh authenticator and is
    // handed only to okHttpClientAuthProvider.
    this.tokenAuthenticatorProvider = DoubleCheck.provider(app.di2.ChannelProviderFactory.create(appModule, kl(refreshTokenAuthenticatorProvider)));
    // The main client, from eight providers: logging, API host-scheme, connectivity, API-version,
    // JSON content-type, auth interceptor, token authenticator and the context. It is the only one
    // of the four clients given the auth interceptor and the authenticator.
    this.okHttpClientAuthProvider = DoubleCheck.provider(app.di2.NotificationServiceFactory.create(networkModule, httpLoggingInterceptorProvider, hostSchemeInterceptorApiProvider, networkConnectivityInterceptorProvider, apiVersionInterceptorProvider, jsonContentTypeInterceptorProvider, authInterceptorProvider, tokenAuthenticatorProvider, contextProvider));
    // retrofitApiProvider pairs the same converter and call-adapter factories, here wrapped in
    // kl(), with the main client.
    this.retrofitApiProvider = DoubleCheck.provider(app.di2.AggregateServiceFactory.create(networkModule, kl(gsonConverterFactoryProvider), kl(rxJava2CallAdapterFactoryProvider), kl(okHttpClientAuthProvider)));
    // apiServiceProvider is the remote interface most repositories take; its first get() builds
    // Gson, the token provider, the interceptors, the authenticator chain and the main client if
    // they do not exist yet.
    this.apiServiceProvider = DoubleCheck.provider(app.di2.ApiServiceFactory2.create(networkModule, retrofitApiProvider));
    // dataConverterProvider relates LikedItem and Like and needs nothing but mapperModule.
    this.dataConverterProvider = DoubleCheck.provider(app.di2.LikedItemsFactory.create(mapperModule));
    // The like repository takes four DAOs, the database, the API and the converter; all are
    // singletons, so it shares them with the feed, duel and favourite repositories.
    this.likeRepositoryImplProvider = DoubleCheck.provider(app.like.data.LikeRepositoryFactory.create(likeDaoProvider, likeStateDaoProvider, feedDaoProvider, duelDaoProvider, skillcupDatabaseProvider, apiServiceProvider, dataConverterProvider));
    // A raw-cast alias, not a second binding: likeRepositoryProvider and
    // likeRepositoryImplProvider are the same provider object, so both return one instance. The
    // same aliasing recurs for each ...ImplProvider below.
    this.likeRepositoryProvider = (Provider) likeRepositoryImplProvider;
    // likeInteractorProvider is the like repository behind serviceModule; cardViewModel and many
    // view-model factories inject this one object.
    this.likeInteractorProvider = DoubleCheck.provider(app.di2.ServiceProvider.create(serviceModule, likeRepositoryProvider));
    // feedGuidSourceProvider is another database-backed binding; only the feed repository reads
    // it.
    this.feedGuidSourceProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory.create(databaseAccessor, kl(skillcupDatabaseProvider)));
  }

  /**
   * This stage builds the remaining DAOs, media storage, the card and feed converters and the
   * feed, duel and training repositories; everything it passes by value was assigned in stage 0 or
   * earlier in this stage.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize1() {
    // cardDaoProvider is read by the feed, training, favourite and card-fetcher repositories, so
    // all of them share one card DAO.
    this.cardDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory3.create(databaseAccessor, skillcupDatabaseProvider));
    this.hashtagDaoProvider = DoubleCheck.provider(app.di2.ReportDaoFactory2.create(databaseAccessor, kl(skillcupDatabaseProvider)));
    this.mediaQualityDaoProvider = DoubleCheck.provider(app.di2.LocalDataSourceFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter2Provider = DoubleCheck.provider(app.di2.MediaQualitiesFactory.create(mapperModule));
    // mediaPersistentStoreProvider is built from the media-quality DAO and dataConverter2Provider,
    // both assigned just above; the feed, duel, training and card-fetcher repositories share it.
    this.mediaPersistentStoreProvider = DoubleCheck.provider(app.di2.MediaRepositoryFactory.create(databaseAccessor, mediaQualityDaoProvider, dataConverter2Provider));
    // dataConverter3Provider relates ResponseFeedItem and FeedItem and needs only the error
    // callback beyond mapperModule.
    this.dataConverter3Provider = DoubleCheck.provider(app.di2.FeedRepositoryFactory.create(mapperModule, errorCallbackProvider));
    this.dataConverter4Provider = DoubleCheck.provider(app.di2.FeedItemsFactory.create(mapperModule));
    // dataConverter5Provider, relating BasicCard and CardEntity, is built with Gson and the error
    // callback; converters 6, 16 and 33 and the feed, favourite and card-fetcher repositories
    // reuse it.
    this.dataConverter5Provider = DoubleCheck.provider(app.di2.BasicCardStoreFactory.create(mapperModule, gsonProvider, errorCallbackProvider));
    // dataConverter6Provider is built on dataConverter5Provider, so converter 5 must be assigned
    // first.
    this.dataConverter6Provider = DoubleCheck.provider(app.di2.FeedItemMapperFactory.create(mapperModule, dataConverter5Provider, errorCallbackProvider));
    // mediaFactoryProvider relates ResponseMediaQuality and a list of MediaQuality and is read
    // only by dataConverter7Provider.
    this.mediaFactoryProvider = DoubleCheck.provider(app.di2.MediaQualityMapperFactory.create(mapperModule));
    // dataConverter7Provider relates ResponseCardItem and BasicCard, using the media factory and
    // the error callback.
    this.dataConverter7Provider = DoubleCheck.provider(app.di2.CardMapperProvider.create(mapperModule, mediaFactoryProvider, errorCallbackProvider));
    this.dataConverter8Provider = DoubleCheck.provider(app.di2.BasicCardListFactory.create(mapperModule));
    // Fourteen arguments, passed positionally in the order FeedRepositoryFactory.create declares;
    // dataConverter6Provider comes before dataConverter5Provider. Several are converters, so a
    // swap of two of them is caught only when their generic types differ.
    this.feedRepositoryProvider = DoubleCheck.provider(app.feed2.FeedRepositoryFactory.create(feedDaoProvider, feedGuidSourceProvider, cardDaoProvider, hashtagDaoProvider, skillcupDatabaseProvider, mediaPersistentStoreProvider, apiServiceProvider, gsonProvider, dataConverter3Provider, dataConverter4Provider, dataConverter6Provider, dataConverter5Provider, dataConverter7Provider, dataConverter8Provider));
    // The feed repository's provider cast to the FeedDataSource type; the engagement feed
    // repository, the notification interactor and the search use case read it through this alias.
    this.feedDataSourceProvider = (Provider) feedRepositoryProvider;
    // Converters 9, 10 and 11 all relate DuelCard with another type and differ only in that type;
    // 10 and 11 also need Gson.
    this.dataConverter9Provider = DoubleCheck.provider(app.di2.DuelCardMapperFactory.create(mapperModule));
    this.dataConverter10Provider = DoubleCheck.provider(app.di2.DuelCardGsonFactory.create(mapperModule, kl(gsonProvider)));
    this.dataConverter11Provider = DoubleCheck.provider(app.di2.DuelCardRepositoryFactory.create(mapperModule, gsonProvider));
    // duelRepository2Provider takes nine providers, each adapted with kl(); every one must be
    // assigned before this line, since kl() reads its argument at once.
    this.duelRepository2Provider = DoubleCheck.provider(app.duel.data.DuelViewModelProvider.create(kl(duelDaoProvider), kl(mediaPersistentStoreProvider), kl(skillcupDatabaseProvider), kl(apiServiceProvider), kl(dataConverter9Provider), kl(dataConverter10Provider), kl(dataConverter11Provider), kl(tokenProviderProvider), kl(gsonProvider)));
    // duelRepositoryProvider aliases the same singleton under the DuelRepository type; the
    // duel-game, favourites and search code use this alias.
    this.duelRepositoryProvider = (Provider) duelRepository2Provider;
    // The training-related DAOs follow; each comes from its own DatabaseAccessor factory over the
    // same database.
    this.trainingDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory2.create(databaseAccessor, skillcupDatabaseProvider));
    this.melmeVioPageDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory4.create(databaseAccessor, skillcupDatabaseProvider));
    this.cardRepositoryProvider = DoubleCheck.provider(app.di2.ProgressDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.trainingQueryDaoProvider = DoubleCheck.provider(app.di2.LessonDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.trainingProgressDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory8.create(databaseAccessor, kl(skillcupDatabaseProvider)));
    // courseRepositoryProvider, typed CourseRepository, is built from the database like a DAO and
    // is read by the training, report and progress repositories.
    this.courseRepositoryProvider = DoubleCheck.provider(app.di2.SecondDaoFactory.create(databaseAccessor, kl(skillcupDatabaseProvider)));
    this.trainingJoinCardDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory6.create(databaseAccessor, skillcupDatabaseProvider));
    // Converters 12 to 20 relate training and progress types; all but 16 need nothing beyond
    // mapperModule, while 16 also needs converters 2 and 5.
    this.dataConverter12Provider = DoubleCheck.provider(app.di2.TrainingProgressFactory.create(mapperModule));
    this.dataConverter13Provider = DoubleCheck.provider(app.di2.TrainingItemFactory.create(mapperModule));
    this.dataConverter14Provider = DoubleCheck.provider(app.di2.TrainingItemMapperProvider.create(mapperModule));
    this.dataConverter15Provider = DoubleCheck.provider(app.di2.TrainingProgressFactory2.create(mapperModule));
    this.dataConverter16Provider = DoubleCheck.provider(app.di2.TrainingCardItemMapperFactory.create(mapperModule, dataConverter2Provider, dataConverter5Provider));
    this.dataConverter17Provider = DoubleCheck.provider(app.di2.TrainingItemsFactory.create(mapperModule));
    this.dataConverter18Provider = DoubleCheck.provider(app.di2.TrainingProgressMapperProvider.create(mapperModule));
    this.dataConverter19Provider = DoubleCheck.provider(app.di2.TrainingListFactory.create(mapperModule));
    this.dataConverter20Provider = DoubleCheck.provider(app.di2.TrainingItemConverterProvider.create(mapperModule));
    this.dataConverter21Provider = DoubleCheck.provider(app.di2.MelmeVioFactory.create(mapperModule));
    // dataConverter22Provider wraps dataConverter21Provider, so converter 21 reaches the training
    // repository only through 22.
    this.dataConverter22Provider = DoubleCheck.provider(app.di2.TrainingCategoriesMapperFactory.create(mapperModule, errorCallbackProvider, dataConverter21Provider));
    // A lambda calls the constructor with twenty-three arguments, each fetched with get() when the
    // singleton is first requested, not now; their order must match TrainingRepository2's
    // constructor parameters exactly.
    this.trainingRepository2Provider = DoubleCheck.provider(() -> new app.training.TrainingRepository2(trainingDaoProvider.get(), melmeVioPageDaoProvider.get(), cardRepositoryProvider.get(), cardDaoProvider.get(), trainingQueryDaoProvider.get(), hashtagDaoProvider.get(), trainingProgressDaoProvider.get(), courseRepositoryProvider.get(), trainingJoinCardDaoProvider.get(), mediaPersistentStoreProvider.get(), skillcupDatabaseProvider.get(), apiServiceProvider.get(), gsonProvider.get(), dataConverter12Provider.get(), dataConverter13Provider.get(), dataConverter14Provider.get(), dataConverter15Provider.get(), dataConverter16Provider.get(), dataConverter17Provider.get(), dataConverter18Provider.get(), dataConverter19Provider.get(), dataConverter20Provider.get(), dataConverter22Provider.get()));
    // trainingRepositoryProvider aliases the same singleton under the TrainingRepository type;
    // loaders, use cases and the favourites repository take this alias.
    this.trainingRepositoryProvider = (Provider) trainingRepository2Provider;
    // dataConverter23Provider relates BasicReport and the course Report; it needs Gson, the report
    // factory and the error callback, and both the report and the progress repositories read it.
    this.dataConverter23Provider = DoubleCheck.provider(app.di2.BasicReportFactory.create(mapperModule, gsonProvider, reportFactoryProvider, errorCallbackProvider));
  }

  /**
   * This stage builds reports, exam attempts, comments, the card fetcher, the engagement feed,
   * duel games, MelmeVio categories, favourites, deep links and sharing; stage-3 factories read
   * several of these by value, so it must run first.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2() {
    // Converters 24 and 25 relate BasicReport with the request and response report types; both use
    // Gson, and 25 also takes the report factory and error callback.
    this.dataConverter24Provider = DoubleCheck.provider(app.di2.ReportRequestFactory.create(mapperModule, gsonProvider));
    this.dataConverter25Provider = DoubleCheck.provider(app.di2.ReportItemFactory.create(mapperModule, gsonProvider, reportFactoryProvider, errorCallbackProvider));
    // The report repository gets all six providers through kl(), so courseRepositoryProvider and
    // converters 23 to 25 have to be assigned already.
    this.reportRepositoryImplProvider = DoubleCheck.provider(app.report.ReportRepositoryProvider.create(kl(courseRepositoryProvider), kl(apiServiceProvider), kl(gsonProvider), kl(dataConverter23Provider), kl(dataConverter24Provider), kl(dataConverter25Provider)));
    // reportRepositoryProvider is the alias the card repository, the sync use cases, the scorm
    // player and the MelmeVio and unfinished-training view models read.
    this.reportRepositoryProvider = (Provider) reportRepositoryImplProvider;
    this.userExamAttemptDaoProvider = DoubleCheck.provider(app.di2.ExamDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    // ExamAttemptsRepository is built directly in a lambda from its DAO, the API and Gson, all
    // read at first get().
    this.examAttemptsRepositoryProvider = DoubleCheck.provider(() -> new exam.ExamAttemptsRepository(userExamAttemptDaoProvider.get(), apiServiceProvider.get(), gsonProvider.get()));
    // cardRepository2Provider is the engagement CardRepository, built from exam attempts, reports
    // and the key-value store; the feed, training and task sync use cases and the exam card view
    // model take it.
    this.cardRepository2Provider = DoubleCheck.provider(app.engagement.CardRepositoryFactory.create(examAttemptsRepositoryProvider, reportRepositoryProvider, keyValueStoreProvider));
    this.commentDaoProvider = DoubleCheck.provider(app.di2.CardProgressDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.commentsStatisticsDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory7.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter26Provider = DoubleCheck.provider(app.di2.CardCommentRepositoryFactory.create(mapperModule));
    // The comment repository reads both comment DAOs, the API, the token provider, converter 26
    // and Gson.
    this.commentRepositoryImplProvider = DoubleCheck.provider(app.comments.CommentRepositoryFactory.create(commentDaoProvider, commentsStatisticsDaoProvider, apiServiceProvider, tokenProviderProvider, dataConverter26Provider, gsonProvider));
    this.commentRepositoryProvider = (Provider) commentRepositoryImplProvider;
    // commentLoaderProvider puts the comment repository behind serviceModule with the key-value
    // store and the error callback; the feed and training loaders, the add-comment and case view
    // models and the open-question colleagues screen share it.
    this.commentLoaderProvider = DoubleCheck.provider(app.di2.ServiceFactory.create(serviceModule, kl(keyValueStoreProvider), kl(commentRepositoryProvider), kl(errorCallbackProvider)));
    // dataConverter38Provider relates ResponseUpdatedEntityItem and UpdateCard; only the card
    // fetcher reads it.
    this.dataConverter38Provider = DoubleCheck.provider(app.di2.UpdateCardMapperFactory.create(mapperModule));
    // This lambda reads dataConverter33Provider, which is assigned only in initialize3; it works
    // because the lambda body runs on first get(), after initialize() has finished, whereas
    // passing that field by value here would hand over null.
    this.cardFetcherProvider = DoubleCheck.provider(() -> app.cards2.CardRepositoryFactory.newInstance(cardDaoProvider.get(), hashtagDaoProvider.get(), skillcupDatabaseProvider.get(), apiServiceProvider.get(), gsonProvider.get(), mediaPersistentStoreProvider.get(), dataConverter5Provider.get(), dataConverter33Provider.get(), dataConverter8Provider.get(), dataConverter7Provider.get(), dataConverter38Provider.get()));
    // ListRepository is constructed from the card fetcher alone; only the engagement feed
    // repository reads it.
    this.listRepositoryProvider = DoubleCheck.provider(() -> new lists.ListRepository(cardFetcherProvider.get()));
    // feedRepository2Provider, the engagement FeedRepository, joins reports, the key-value store,
    // the feed data source, lists, the error callback, exam attempts, the engagement card
    // repository and the comment loader; many view models take it.
    this.feedRepository2Provider = DoubleCheck.provider(app.di2.UseCaseFactory2.create(serviceModule, reportRepositoryProvider, keyValueStoreProvider, feedDataSourceProvider, listRepositoryProvider, errorCallbackProvider, examAttemptsRepositoryProvider, cardRepository2Provider, commentLoaderProvider));
    // Comes from ReportDaoFactory, is typed HashTagStore and feeds only the GarteVia repository.
    this.hashTagStoreProvider = DoubleCheck.provider(app.di2.ReportDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter27Provider = DoubleCheck.provider(app.di2.GarteViaGsonFactory.create(mapperModule, kl(gsonProvider)));
    this.dataConverter28Provider = DoubleCheck.provider(app.di2.GarteViaRequestFactory.create(mapperModule));
    // The GarteVia repository uses the hashtag store, converters 27 and 28 and the API; only the
    // duel-game use case reads its alias.
    this.garteViaRepositoryImplProvider = DoubleCheck.provider(app.gartevia.GarteViaRepositoryFactory.create(hashTagStoreProvider, dataConverter27Provider, apiServiceProvider, dataConverter28Provider));
    this.garteViaRepositoryProvider = (Provider) garteViaRepositoryImplProvider;
    this.duelsStatsDaoProvider = DoubleCheck.provider(app.di2.SettingsDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter29Provider = DoubleCheck.provider(app.di2.DuelsStatsFactory.create(mapperModule));
    // The duels-stats repository comes from its own _Factory over its DAO, converter 29, the API
    // and the token provider.
    this.duelsStatsRepositoryImplProvider = DoubleCheck.provider(app.duels.DuelsStatsRepositoryImpl_Factory.create(duelsStatsDaoProvider, dataConverter29Provider, apiServiceProvider, tokenProviderProvider));
    this.duelsStatsRepositoryProvider = (Provider) duelsStatsRepositoryImplProvider;
    this.duelGameDaoProvider = DoubleCheck.provider(app.di2.CategoryDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter30Provider = DoubleCheck.provider(app.di2.DuelGameItemMapperFactory.create(mapperModule));
    // The default duel-game repository takes the database and its game DAO, converter 30, the API,
    // the token provider and Gson.
    this.defaultDuelGameRepositoryProvider = DoubleCheck.provider(duel.DuelGameRepositoryFactory.create(skillcupDatabaseProvider, duelGameDaoProvider, dataConverter30Provider, apiServiceProvider, tokenProviderProvider, gsonProvider));
    this.duelGameRepositoryApiProvider = (Provider) defaultDuelGameRepositoryProvider;
    // duelGameRepositoryProvider joins four duel repositories, the delivery presenter and the
    // key-value store behind serviceModule; every duel view model, the favourites and notification
    // use cases and several duel screens receive it.
    this.duelGameRepositoryProvider = DoubleCheck.provider(app.di2.ModelFactory.create(serviceModule, kl(duelRepositoryProvider), kl(garteViaRepositoryProvider), kl(duelsStatsRepositoryProvider), kl(duelGameRepositoryApiProvider), kl(deliveryPresenterProvider), kl(keyValueStoreProvider)));
    // These two DAOs are taken straight from the database object's accessor methods inside
    // lambdas, so the database is created on their first get() just as for the factory-built DAOs.
    this.melmeVioDaoProvider = DoubleCheck.provider(() -> skillcupDatabaseProvider.get().melmeVioDao());
    this.melmeVioPageKeysDaoProvider = DoubleCheck.provider(() -> skillcupDatabaseProvider.get().melmeVioPageKeyDao());
    this.categoryTrainingLinkDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory5.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter31Provider = DoubleCheck.provider(app.di2.MelmeVioMapperFactory.create(mapperModule));
    // The MelmeVio repository takes twelve providers, including training converters 17 and 20, so
    // it shares those converter instances with the training repository.
    this.melmeVioRepositoryImplProvider = DoubleCheck.provider(app.training.category.MelmeVioRepositoryFactory.create(melmeVioDaoProvider, trainingQueryDaoProvider, melmeVioPageDaoProvider, melmeVioPageKeysDaoProvider, categoryTrainingLinkDaoProvider, skillcupDatabaseProvider, apiServiceProvider, gsonProvider, dataConverter31Provider, dataConverter17Provider, dataConverter20Provider, dataConverter21Provider));
    this.melmeVioRepositoryProvider = (Provider) melmeVioRepositoryImplProvider;
    // trainingLoaderProvider combines the training, MelmeVio and report repositories with the
    // key-value store, the engagement card repository and the comment loader; training, landing,
    // deep-link, task and notification code read it.
    this.trainingLoaderProvider = DoubleCheck.provider(app.di2.SyncRepositoryFactory.create(serviceModule, trainingRepositoryProvider, melmeVioRepositoryProvider, reportRepositoryProvider, keyValueStoreProvider, cardRepository2Provider, commentLoaderProvider));
    this.favoriteStoreProvider = DoubleCheck.provider(app.di2.StatsDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.favoriteStateSourceProvider = DoubleCheck.provider(app.di2.ScormDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter39Provider = DoubleCheck.provider(app.di2.FavoriteMapperProvider.create(mapperModule));
    this.dataConverter40Provider = DoubleCheck.provider(app.di2.FavoriteRepositoryFactory.create(mapperModule));
    this.dataConverter41Provider = DoubleCheck.provider(app.di2.FavoriteItemMapperFactory.create(mapperModule));
    // Eighteen arguments in the order RepositoryFactory.create declares, mixing DAOs, converters
    // 5, 6, 10, 11, 15, 17 and 39 to 41, the API and Gson; the converters are the same singletons
    // the feed, duel and training repositories use.
    this.favoriteRepositoryImplProvider = DoubleCheck.provider(app.favorite.RepositoryFactory.create(favoriteStoreProvider, favoriteStateSourceProvider, feedDaoProvider, duelDaoProvider, trainingDaoProvider, cardDaoProvider, skillcupDatabaseProvider, apiServiceProvider, dataConverter39Provider, dataConverter40Provider, dataConverter41Provider, dataConverter5Provider, dataConverter15Provider, dataConverter10Provider, dataConverter6Provider, dataConverter11Provider, dataConverter17Provider, gsonProvider));
    this.favoriteRepository2Provider = (Provider) favoriteRepositoryImplProvider;
    // The engagement favourites repository takes ten providers through kl(); the app.favorite
    // repository built just above is only one of them.
    this.favoritesRepositoryImplProvider = DoubleCheck.provider(app.engagement.FavoritesRepositoryFactory.create(kl(favoriteRepository2Provider), kl(feedDataSourceProvider), kl(duelRepositoryProvider), kl(trainingRepositoryProvider), kl(deliveryPresenterProvider), kl(feedRepository2Provider), kl(duelGameRepositoryProvider), kl(trainingLoaderProvider), kl(keyValueStoreProvider), kl(amplitudeClientProvider)));
    // favoriteRepositoryProvider is what screens, view-model factories and cardViewModel receive.
    this.favoriteRepositoryProvider = DoubleCheck.provider(app.di2.MappedUseCaseFactory.create(serviceModule, kl(favoritesRepositoryImplProvider)));
    // The deep-link resolver reads only the API and Gson; appModule then binds it to the
    // DeepLinkResolver type that the share gateway, duels fragment and deep-link and landing view
    // models take.
    this.deepLinkResolverImplProvider = DoubleCheck.provider(app.data.DeepLinkResolverImpl_Factory.create(kl(apiServiceProvider), kl(gsonProvider)));
    this.deepLinkResolverProvider = DoubleCheck.provider(app.di2.ResolverFactory.create(appModule, kl(deepLinkResolverImplProvider)));
    // The share repository reads four DAOs through kl(), including melmeVioDaoProvider, which
    // therefore has to be assigned earlier in this stage.
    this.shareRepositoryImplProvider = DoubleCheck.provider(app.sharing.ShareRepositoryImpl_Factory.create(kl(trainingDaoProvider), kl(feedDaoProvider), kl(duelDaoProvider), kl(melmeVioDaoProvider)));
  }

  /**
   * This stage builds sharing, tasks, progress, report sync, session and profile pieces, push and
   * team services and most view-model providers; it reads many stage-2 bindings by value.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize3() {
    // The stage-2 share repository under the ShareRepository type; the share gateway below is its
    // only reader.
    this.shareRepositoryProvider = (Provider) shareRepositoryImplProvider;
    // shareGatewayProvider takes the deep-link resolver, the share repository and the analytics
    // tracker; card view models receive it through cardViewModel.
    this.shareGatewayProvider = DoubleCheck.provider(app.di2.SessionUseCaseFactory.create(serviceModule, deepLinkResolverProvider, shareRepositoryProvider, analyticsTrackerProvider));
    this.taskDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoProvider.create(databaseAccessor, skillcupDatabaseProvider));
    this.taskDataSourceProvider = DoubleCheck.provider(app.di2.DatabaseQueryProvider.create(databaseAccessor, skillcupDatabaseProvider));
    this.dataConverter32Provider = DoubleCheck.provider(app.di2.TaskItemMapperFactory.create(mapperModule));
    // dataConverter33Provider relates BasicCard and CardDataObject, built from converters 2 and 5
    // and the error callback; the card fetcher's stage-2 lambda reads it only at get() time.
    this.dataConverter33Provider = DoubleCheck.provider(app.di2.BasicCardRepositoryFactory.create(mapperModule, dataConverter2Provider, dataConverter5Provider, errorCallbackProvider));
    // dataConverter34Provider relates TaskDataItem and TaskDataObject and wraps converters 33 and
    // 17 through kl().
    this.dataConverter34Provider = DoubleCheck.provider(app.di2.TaskDataMapperFactory.create(mapperModule, kl(dataConverter33Provider), kl(dataConverter17Provider)));
    this.dataConverter35Provider = DoubleCheck.provider(app.di2.TaskItemMapperFactory2.create(mapperModule, errorCallbackProvider));
    // dataConverter36Provider, for task pages, wraps converter 35, which must therefore be
    // assigned just before it.
    this.dataConverter36Provider = DoubleCheck.provider(app.di2.TaskPageMapperFactory.create(mapperModule, kl(dataConverter35Provider)));
    // The task repository takes nine providers; the page converter 36 comes before the single-task
    // converter 35 in its argument list.
    this.taskRepositoryImplProvider = DoubleCheck.provider(app.task.TaskRepositoryImpl_Factory.create(taskDaoProvider, taskDataSourceProvider, skillcupDatabaseProvider, dataConverter32Provider, dataConverter34Provider, dataConverter36Provider, dataConverter35Provider, apiServiceProvider, gsonProvider));
    this.taskRepositoryProvider = (Provider) taskRepositoryImplProvider;
    // The progress repository needs only the course repository and converter 23;
    // progressRepositoryProvider aliases it for report sync.
    this.defaultProgressRepositoryProvider = DoubleCheck.provider(app.progress.DefaultProgressRepositoryFactory.create(courseRepositoryProvider, dataConverter23Provider));
    this.progressRepositoryProvider = (Provider) defaultProgressRepositoryProvider;
    // reportSyncProvider gathers report, training, task and progress repositories, the report
    // factory, the study store and exam attempts; card view models get it through injectCardStore,
    // and the audio and video services and the duels fragment receive it too.
    this.reportSyncProvider = DoubleCheck.provider(app.di2.ReportUseCaseProvider.create(serviceModule, reportRepositoryProvider, reportFactoryProvider, trainingRepositoryProvider, taskRepositoryProvider, progressRepositoryProvider, forwardingStudyStoreProvider, examAttemptsRepositoryProvider));
    // View-model providers are not wrapped in DoubleCheck: each get() on this one builds a new
    // AudioViewModel whose eight dependencies are the shared singletons. The same holds for every
    // field ending in ViewModelProvider.
    this.audioViewModelProvider = app.audio2.AudioViewModel_Factory.create(kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider), kl(likeInteractorProvider), kl(favoriteRepositoryProvider), kl(shareGatewayProvider), kl(reportSyncProvider));
    // The auth repository is built on authService, so its calls go through the basic client rather
    // than the main one.
    this.authRepositoryImplProvider = DoubleCheck.provider(api.factory.ApiServiceFactory.create(authServiceProvider, gsonProvider));
    this.authRepositoryProvider = (Provider) authRepositoryImplProvider;
    // The remote login-session source uses the main API service and Gson.
    this.loginSessionRemoteSourceImplProvider = DoubleCheck.provider(app.session.data.LoginSessionRemoteSourceFactory.create(apiServiceProvider, gsonProvider));
    this.loginSessionRemoteSourceProvider = (Provider) loginSessionRemoteSourceImplProvider;
    // SessionCache is built in a lambda from the auth repository, the login-session source and the
    // key-value store, read at first get().
    this.sessionCacheProvider = DoubleCheck.provider(() -> new session.SessionCache(authRepositoryProvider.get(), loginSessionRemoteSourceProvider.get(), keyValueStoreProvider.get()));
    // sessionInteractorProvider is serviceModule's binding over the session cache; verification,
    // session, drop-sessions and relogin view models take it.
    this.sessionInteractorProvider = DoubleCheck.provider(app.di2.CacheProvider.create(serviceModule, sessionCacheProvider));
    // This factory takes plain Providers; factories that get kl() arguments differ only in the
    // parameter type they declare, not in the objects they end up with.
    this.verificationViewModelProvider = app.verification.VerificationViewModelFactory.create(sessionInteractorProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.shortCategoriesViewModelProvider = app.ui.categories.ShortCategoriesViewModelFactory.create(trainingLoaderProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    // The scorm player view model takes the report repository, the token provider and the
    // key-value store besides its four base dependencies.
    this.scormPlayerViewModelProvider = app.scorm.ui.ScormPlayerViewModelFactory.create(reportRepositoryProvider, tokenProviderProvider, keyValueStoreProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    // The AttemptsRepository is constructed right here, during initialize3, not on first use;
    // InstanceFactory then returns that same object to every get(), and the attempt-state
    // interactor is its only reader.
    this.attemptStateInteractorProvider = DoubleCheck.provider(app.engagement.AttemptStateInteractorFactory.create(kl(InstanceFactory.create(new app.attempts.AttemptsRepository())), kl(reportRepositoryProvider), kl(forwardingStudyStoreProvider)));
    this.scormCardViewModelProvider = app.scorm.ui.ScormCardViewModelFactory.create(attemptStateInteractorProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, reportSyncProvider);
    // taskSyncRepositoryProvider is built from ten providers; task, profile, notification,
    // sync-all and search code and the video service read it.
    this.taskSyncRepositoryProvider = DoubleCheck.provider(app.di2.ReportUseCaseFactory.create(serviceModule, taskRepositoryProvider, trainingRepositoryProvider, feedRepository2Provider, trainingLoaderProvider, reportSyncProvider, keyValueStoreProvider, analyticsTrackerProvider, cardRepository2Provider, commentLoaderProvider));
    this.taskViewModelProvider = app.tasks.TaskViewModelFactory.create(taskSyncRepositoryProvider, feedRepository2Provider, trainingLoaderProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.openQuestionViewModelProvider = app.cardviews.OpenQuestionViewModelFactory.create(feedRepository2Provider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, reportSyncProvider);
    // The profile repository takes the API, Gson and the database; profileRepositoryProvider
    // aliases it for the profile interactor.
    this.profileRepositoryImplProvider = DoubleCheck.provider(profile.repository.ProfileRepositoryFactory.create(apiServiceProvider, gsonProvider, skillcupDatabaseProvider));
    this.profileRepositoryProvider = (Provider) profileRepositoryImplProvider;
    // sessionRepositoryProvider is built by clientFactory, not serviceModule, from the API, the
    // token provider and Gson.
    this.sessionRepositoryProvider = DoubleCheck.provider(app.di2.LearningServiceFactory.create(clientFactory, apiServiceProvider, tokenProviderProvider, gsonProvider));
    // The ValidationStrings binding is satisfied by ResourceValidationStrings over the context;
    // all three validation rules read it.
    this.validationStringsProvider = DoubleCheck.provider(() -> new messages.ResourceValidationStrings(contextProvider.get()));
    // The password-required rule is used by the profile interactor and by the email-and-password
    // rule built in stage 4.
    this.passwordRequiredValidationRuleProvider = DoubleCheck.provider(validation.PasswordRequiredValidationRuleFactory.create(validationStringsProvider));
    this.confirmPasswordValidationRuleProvider = DoubleCheck.provider(validation.ConfirmPasswordValidationRuleFactory.create(validationStringsProvider));
    // workSchedulerProvider comes from helperModule with the context; the app object, push
    // handling, the profile interactor and some screens receive it.
    this.workSchedulerProvider = DoubleCheck.provider(app.di2.ContextServiceProvider.create(helperModule, contextProvider));
    // GoogleServicesProvider and FirebaseRepository are constructed directly in lambdas; the
    // Firebase repository reads the API and the token provider.
    this.googleServicesProvider = DoubleCheck.provider(() -> new services.GoogleServicesProvider(contextProvider.get()));
    this.firebaseRepositoryProvider = DoubleCheck.provider(() -> new firebase.FirebaseRepository(apiServiceProvider.get(), tokenProviderProvider.get()));
    // The services.ImageProvider binding is satisfied by NotificationIconProvider, which takes no
    // arguments.
    this.imageProvider = DoubleCheck.provider(() -> new services.NotificationIconProvider());
    // pushNotificationHandlerProvider joins Google services, the error callback, the key-value
    // store, the Firebase repository, the work scheduler and the icon provider; the app object,
    // the push services and the authorization code receive it.
    this.pushNotificationHandlerProvider = DoubleCheck.provider(app.di2.ProgressUseCaseFactory.create(serviceModule, googleServicesProvider, errorCallbackProvider, keyValueStoreProvider, firebaseRepositoryProvider, workSchedulerProvider, imageProvider));
    // The minimal client is built from the chucker interceptor provider alone, with none of the
    // host-scheme, auth or logging interceptors the other clients get.
    this.okHttpClientMinimalProvider = DoubleCheck.provider(app.di2.ProfileRepositoryFactory.create(networkModule, kl(chuckerInterceptorProvider)));
    // retrofitTeamsProvider pairs the shared factories with the minimal client; only
    // teamServiceProvider reads it.
    this.retrofitTeamsProvider = DoubleCheck.provider(app.di2.UseCaseFactory.create(networkModule, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientMinimalProvider));
    this.teamServiceProvider = DoubleCheck.provider(app.di2.ProgressServiceFactory2.create(networkModule, retrofitTeamsProvider));
    // teamsApiProvider wraps the team service with the token provider and Gson and is read only by
    // the workspace manager.
    this.teamsApiProvider = DoubleCheck.provider(app.di2.ReportServiceFactory.create(clientFactory, teamServiceProvider, tokenProviderProvider, gsonProvider));
  }

  /**
   * This stage builds the workspace, profile, push, autologin, notification and sync pieces and a
   * second batch of view-model providers; it refers to stage-5 fields only from inside lambda
   * bodies.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize4() {
    // The workspace manager receives the teams API, the key-value store and both host-scheme
    // interceptor singletons, the same objects the clients hold.
    this.workspaceManagerProvider = DoubleCheck.provider(app.di2.QuizUseCaseProvider.create(networkModule, teamsApiProvider, keyValueStoreProvider, hostSchemeInterceptorOauthProvider, hostSchemeInterceptorApiProvider));
    // The profile interactor takes twelve providers through kl(); the confirm-password rule goes
    // in through a raw cast, so its element type is not checked here.
    this.profileInteractorProvider = DoubleCheck.provider(app.di2.SessionUseCaseFactory2.create(serviceModule, kl(keyValueStoreProvider), kl(profileRepositoryProvider), kl(sessionRepositoryProvider), kl(authRepositoryProvider), kl(errorCallbackProvider), kl(deliveryPresenterProvider), kl(workSchedulerProvider), kl(tokenProviderProvider), kl(workspaceManagerProvider), kl((Provider) confirmPasswordValidationRuleProvider), kl(passwordRequiredValidationRuleProvider)));
    // accountServiceProvider is built by clientFactory from the API; the OneSignal client wraps
    // it, and the OneSignal interactor wraps that client.
    this.accountServiceProvider = DoubleCheck.provider(app.di2.CacheProviderFactory.create(clientFactory, apiServiceProvider));
    this.oneSignalClientProvider = DoubleCheck.provider(() -> new push.OneSignalClient(accountServiceProvider.get()));
    this.oneSignalInteractorProvider = DoubleCheck.provider(app.di2.ClientProvider.create(serviceModule, oneSignalClientProvider));
    // The plain client matches the main one minus the connectivity interceptor, the auth
    // interceptor and the token authenticator; the fallback retrofit and, through it, the
    // autologin service use it.
    this.okHttpClientPlainProvider = DoubleCheck.provider(app.di2.TrackingServiceFactory.create(networkModule, httpLoggingInterceptorProvider, hostSchemeInterceptorApiProvider, apiVersionInterceptorProvider, jsonContentTypeInterceptorProvider, contextProvider));
    this.retrofitFallbackProvider = DoubleCheck.provider(app.di2.SyncUseCaseProvider.create(networkModule, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientPlainProvider));
    this.autologinServiceProvider = DoubleCheck.provider(app.di2.SyncServiceFactory.create(networkModule, retrofitFallbackProvider));
    // The auth-token repository pairs the autologin service with the API host-scheme interceptor.
    this.authTokenRepositoryProvider = DoubleCheck.provider(app.di2.ExerciseServiceFactory.create(networkModule, autologinServiceProvider, hostSchemeInterceptorApiProvider));
    this.notificationDaoProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory1.create(databaseAccessor, skillcupDatabaseProvider));
    this.notificationCounterDaoProvider = DoubleCheck.provider(app.di2.AnalyticsDaoFactory.create(databaseAccessor, skillcupDatabaseProvider));
    // NotificationRepository is built in a lambda; its two mappers are constructed inline, the
    // first with the error callback, so they exist only inside that one singleton.
    this.notificationRepositoryProvider = DoubleCheck.provider(() -> new app.notification.NotificationRepository(apiServiceProvider.get(), notificationDaoProvider.get(), notificationCounterDaoProvider.get(), new app.notification.mapper.ResponseItemToNotificationMapper(errorCallbackProvider.get()), new app.notification.mapper.NotificationToObjectMapper()));
    // The notification interactor takes eleven providers through kl(), among them the task, feed,
    // duel-game, task-sync and training code; the landing activity and the Firebase service
    // receive it.
    this.notificationInteractorProvider = DoubleCheck.provider(app.di2.PrimaryRepositoryFactory.create(serviceModule, kl(deliveryPresenterProvider), kl(errorCallbackProvider), kl(notificationRepositoryProvider), kl(taskRepositoryProvider), kl(feedDataSourceProvider), kl(duelGameRepositoryProvider), kl(taskSyncRepositoryProvider), kl(trainingLoaderProvider), kl(feedRepository2Provider), kl(analyticsTrackerProvider), kl(keyValueStoreProvider)));
    // syncAllInteractorProvider joins seven interactors and repositories, including the
    // notification interactor just built; the worker factory, push-token sync and authorization
    // view model read it.
    this.syncAllInteractorProvider = DoubleCheck.provider(app.di2.ComposedUseCaseFactory.create(serviceModule, kl(commentLoaderProvider), kl(reportSyncProvider), kl(favoriteRepositoryProvider), kl(duelGameRepositoryProvider), kl(taskSyncRepositoryProvider), kl(likeInteractorProvider), kl(notificationInteractorProvider)));
    // pushTokenSyncProvider ties scheduling, sync-all, push, OneSignal and profile together; the
    // app object and the authorization and profile-settings view models read it.
    this.pushTokenSyncProvider = DoubleCheck.provider(app.di2.ProgressionUseCaseFactory.create(serviceModule, workSchedulerProvider, syncAllInteractorProvider, pushNotificationHandlerProvider, oneSignalInteractorProvider, profileInteractorProvider, forwardingStudyStoreProvider, analyticsTrackerProvider));
    // The authorization view model takes eleven plain providers, with the four base dependencies
    // last.
    this.authorizationViewModelProvider = app.authorize.factory.AuthorizationViewModelFactory.create(profileInteractorProvider, pushNotificationHandlerProvider, workspaceManagerProvider, oneSignalInteractorProvider, authTokenRepositoryProvider, syncAllInteractorProvider, pushTokenSyncProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    // The landing view model takes eleven providers through kl(); the last four are the same base
    // dependencies injectSkillcupViewModel supplies.
    this.landingViewModelProvider = app.landing.LandingViewModelFactory.create(kl(trainingLoaderProvider), kl(feedRepository2Provider), kl(duelGameRepositoryProvider), kl(profileInteractorProvider), kl(notificationInteractorProvider), kl(deepLinkResolverProvider), kl(notificationInteractorProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.videoPlayerViewModelProvider = app.video2.VideoPlayerViewModelFactory.create(kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.videoCardViewModelProvider = app.video2.VideoCardViewModelFactory.create(kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider), kl(likeInteractorProvider), kl(favoriteRepositoryProvider), kl(shareGatewayProvider), kl(reportSyncProvider));
    this.userSessionDaoProvider = DoubleCheck.provider(app.di2.ThirdDaoFactory.create(databaseAccessor, kl(skillcupDatabaseProvider)));
    this.dataConverter37Provider = DoubleCheck.provider(app.di2.LoginSessionsFactory.create(mapperModule));
    // The login-session repository reads its DAO, the database and converter 37; the session,
    // drop-sessions and relogin view models take its alias.
    this.loginSessionRepositoryImplProvider = DoubleCheck.provider(app.session.data.LoginSessionRepositoryFactory.create(userSessionDaoProvider, skillcupDatabaseProvider, dataConverter37Provider));
    this.loginSessionRepositoryProvider = (Provider) loginSessionRepositoryImplProvider;
    this.sessionViewModelProvider = app.session.SessionViewModelFactory.create(profileInteractorProvider, sessionInteractorProvider, loginSessionRepositoryProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.singleCategoryViewModelProvider = app.melmevio.SingleCategoryViewModelFactory.create(trainingLoaderProvider, shareGatewayProvider, favoriteRepositoryProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.pinnedFeedViewModelProvider = app.feed.pinned.PinnedFeedViewModelFactory.create(feedRepository2Provider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.feedViewModelProvider = app.feed.pinned.FeedViewModel_Factory.create(feedRepository2Provider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.deepLinkViewModelProvider = app.deeplink.DeepLinkViewModelFactory.create(kl(deepLinkResolverProvider), kl(duelGameRepositoryProvider), kl(forwardingStudyStoreProvider), kl(feedRepository2Provider), kl(trainingLoaderProvider));
    this.sessionLimitExpiredViewModelProvider = app.session2.SessionLimitExpiredViewModelFactory.create(kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    // cardLandingViewModelProvider comes from a provider class in app.di.injectors rather than a
    // _Factory but is used the same way.
    this.cardLandingViewModelProvider = app.di.injectors.CardLandingViewModelProvider.create(kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider), kl(likeInteractorProvider), kl(favoriteRepositoryProvider), kl(shareGatewayProvider), kl(reportSyncProvider));
    this.dropSessionsViewModelProvider = app.screens.drop.DropSessionsViewModelFactory.create(kl(sessionInteractorProvider), kl(loginSessionRepositoryProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    // The add-comment and case-card view models both take the comment loader.
    this.addCommentViewModelProvider = app.comment.di.AddCommentViewModelFactory.create(commentLoaderProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.reloginViewModelProvider = app.relogin.ReloginViewModelFactory.create(workspaceManagerProvider, profileInteractorProvider, sessionInteractorProvider, oneSignalInteractorProvider, pushNotificationHandlerProvider, loginSessionRepositoryProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.notificationsViewModelProvider = notifications.NotificationsViewModel_Factory.create(kl(notificationInteractorProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.photoCardViewModelProvider = photo.PhotoCardViewModelFactory.create(analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, reportSyncProvider);
    // The exam card view model receives the engagement card repository first, then the same eight
    // providers as the other card view models.
    this.examCardViewModelProvider = com.oblezo.delivery.screens.exam.ExamCardViewModelFactory.create(kl(cardRepository2Provider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider), kl(likeInteractorProvider), kl(favoriteRepositoryProvider), kl(shareGatewayProvider), kl(reportSyncProvider));
    this.caseCardViewModelProvider = com.oblezo.delivery.screens.mycase.CaseCardViewModelFactory.create(commentLoaderProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, reportSyncProvider);
    // This lambda reads emailFormatValidationRuleProvider, which is assigned only in initialize5;
    // that is fine because the body runs on first get(), but passing the field by value or through
    // kl() here would fail.
    this.validationRuleProvider = DoubleCheck.provider(() -> new validation.EmailPasswordValidationRule(emailFormatValidationRuleProvider.get(), passwordRequiredValidationRuleProvider.get()));
    // errorMapperProvider comes from appModule through app.di2.GsonFactory and is read only by the
    // authentification view model.
    this.errorMapperProvider = DoubleCheck.provider(app.di2.GsonFactory.create(appModule));
    // The authentification view model takes the workspace manager, the profile interactor, the
    // credentials rule and the error mapper before its base dependencies.
    this.authentificationViewModelProvider = com.oblezo.delivery.screens.authentify.AuthentificationViewModel_Factory.create(workspaceManagerProvider, profileInteractorProvider, validationRuleProvider, errorMapperProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.trainingItemViewModelProvider = com.oblezo.delivery.screens.training.TrainingItemViewModel_Factory.create(kl(reportSyncProvider), kl(favoriteRepositoryProvider), kl(trainingLoaderProvider), kl(shareGatewayProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.melmeVioViewModelProvider = com.oblezo.delivery.screens.training.MelmeVioViewModel_Factory.create(kl(trainingLoaderProvider), kl(reportRepositoryProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.trainingUnfinishedViewModelProvider = com.oblezo.delivery.screens.training.TrainingUnfinishedViewModelFactory.create(kl(trainingLoaderProvider), kl(reportRepositoryProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
  }

  /**
   * This stage builds the last view-model providers, settings, tracking, the event bus, the worker
   * factory and the UI helper singletons; no earlier stage reads these fields by value.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize5() {
    // The training-cards view model takes the engagement feed repository, the training loader and
    // report sync before its base dependencies.
    this.trainingCardsViewModelProvider = com.oblezo.delivery.screens.training.cards.TrainingCardsViewModel_Factory.create(feedRepository2Provider, trainingLoaderProvider, reportSyncProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.profileSettingsViewModelProvider = com.oblezo.delivery.screens.profile.ProfileSettingsViewModelFactory.create(kl(profileInteractorProvider), kl(pushTokenSyncProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.profileViewModelProvider = com.oblezo.delivery.screens.profile.ProfileViewModelFactory.create(kl(profileInteractorProvider), kl(workspaceManagerProvider), kl(taskSyncRepositoryProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.testCardViewModelProvider = com.oblezo.delivery.screens.test.TestCardViewModelFactory.create(kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider), kl(likeInteractorProvider), kl(favoriteRepositoryProvider), kl(shareGatewayProvider), kl(reportSyncProvider));
    this.longreadViewModelProvider = com.oblezo.delivery.screens.longread.LongreadViewModel_Factory.create(analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, reportSyncProvider);
    // Created with new rather than a static create(); either way the result builds a fresh
    // TimelineViewModel on each get().
    this.timelineViewModelProvider = new com.oblezo.delivery.screens.timeline.timeline.TimelineViewModel_Factory(analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider, likeInteractorProvider, favoriteRepositoryProvider, shareGatewayProvider, reportSyncProvider);
    // Assigned after its lambda reader in stage 4 was defined; only the validation rule's first
    // get() needs it set.
    this.emailFormatValidationRuleProvider = DoubleCheck.provider(validation.EmailFormatValidationRuleFactory.create(validationStringsProvider));
    // SettingsStoreImpl takes only the auth repository; appModule then binds it to SettingsStore
    // for the password-recovery view model.
    this.settingsStoreImplProvider = DoubleCheck.provider(() -> new settings.SettingsStoreImpl(authRepositoryProvider.get()));
    this.settingsStoreProvider = DoubleCheck.provider(app.di2.ContentSourceFactory.create(appModule, kl(settingsStoreImplProvider)));
    this.passwordRecoveryViewModelProvider = com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryViewModelFactory.create(workspaceManagerProvider, emailFormatValidationRuleProvider, settingsStoreProvider, analyticsTrackerProvider, forwardingStudyStoreProvider, errorCallbackProvider, reportFactoryProvider);
    this.duelCardViewModelProvider = com.oblezo.delivery.screens.duels.DuelCardViewModelFactory.create(kl(shareGatewayProvider), kl(likeInteractorProvider), kl(favoriteRepositoryProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.duelsFragmentViewModelProvider = com.oblezo.delivery.screens.duels.DuelsFragmentViewModelFactory.create(kl(likeInteractorProvider), kl(favoriteRepositoryProvider), kl(duelGameRepositoryProvider), kl(shareGatewayProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.duelsViewModelProvider = com.oblezo.delivery.screens.duels.DuelsViewModelFactory.create(kl(duelGameRepositoryProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    this.duelStatViewModelProvider = com.oblezo.delivery.screens.duels.stats.DuelStatViewModel_Factory.create(kl(duelGameRepositoryProvider), kl(analyticsTrackerProvider), kl(forwardingStudyStoreProvider), kl(errorCallbackProvider), kl(reportFactoryProvider));
    // TrackingSdk wraps the same AmplitudeClient singleton as the analytics tracker and the
    // favourites repository; the app object receives it as analytics.
    this.trackingSdkProvider = DoubleCheck.provider(() -> new tracking.TrackingSdk(amplitudeClientProvider.get()));
    this.eventBusProvider = DoubleCheck.provider(app.di2.SyncManagerFactory.create(appModule));
    // A raw-cast alias of the line above, typed as the greenrobot EventBus for the app object's
    // dispatcher slot.
    this.eventBus2Provider = (Provider) eventBusProvider;
    // The worker factory joins the OneSignal interactor, the push handler and sync-all through
    // helperModule; the app object receives it.
    this.appWorkerFactoryProvider = DoubleCheck.provider(app.di2.ManagerProvider.create(helperModule, oneSignalInteractorProvider, pushNotificationHandlerProvider, syncAllInteractorProvider));
    // One Router for the whole app: every activity injected below shares it, and some, such as the
    // splash and audio-card screens, receive it twice through two injectors.
    this.routerProvider = DoubleCheck.provider(() -> new navigation.Router());
    this.audioServiceDelegateProvider = DoubleCheck.provider(app.di2.AudioServiceFactory.create(appModule));
    // The logout helper holds the token provider singleton and is injected into the authorization
    // activity only.
    this.logoutHelperProvider = DoubleCheck.provider(() -> new logout.LogoutHelper(tokenProviderProvider.get()));
    this.imageManagerProvider = DoubleCheck.provider(() -> new images.ImageManager());
    // The notifier is built from the context and reaches only the Firebase messaging service.
    this.notifierProvider = DoubleCheck.provider(app.di2.MediaStoreFactory.create(appModule, contextProvider));
    // These two factories are constructed with new and handed straight to DoubleCheck, which still
    // builds their value only on first get().
    this.textFormatterProvider = DoubleCheck.provider(new app.di2.SettingsFactory(appModule));
    this.likesFavoritesBinderProvider = DoubleCheck.provider(new app.di2.UserProfileFactory(appModule));
    // navigatorProvider comes from appModule and reaches the profile-settings and verification
    // fragments.
    this.navigatorProvider = DoubleCheck.provider(app.di2.LessonStoreFactory.create(appModule));
  }

  /**
   * Adapts a javax Provider to the kl-typed provider some factories expect. The method reference
   * reads its receiver now, so a null provider throws NullPointerException during initialize; the
   * adapter itself caches nothing, so it keeps a singleton a singleton and an unscoped provider
   * unscoped.
   */
  private static <T> kl.a_2<T> kl(final Provider<T> provider) {
    return provider::get;
  }


  /**
   * Used for view models built inline in viewModelMap: runs the four SkillcupViewModel base
   * injections, then returns the same instance so the call can sit inside a lambda.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private <T extends com.oblezo.delivery.common.android.SkillcupViewModel> T baseViewModel(T instance) {
    injectSkillcupViewModel(instance);
    return instance;
  }

  /**
   * Base injections first, then the four card fields: like interactor, favourite repository, share
   * gateway and report sync, each a shared singleton, so card view models built here match those
   * built by their generated-style factories.
   */
  private <C extends com.oblezo.domain.entity.cards.BasicCard, T extends com.oblezo.delivery.common.android.SkillCupCardViewModel<C>> T cardViewModel(T instance) {
    injectSkillcupViewModel(instance);
    com.oblezo.delivery.common.android.CardViewModelInjector.injectCardRepository(instance, likeInteractorProvider.get());
    com.oblezo.delivery.common.android.CardViewModelInjector.injectCardProgress(instance, favoriteRepositoryProvider.get());
    com.oblezo.delivery.common.android.CardViewModelInjector.injectCardAnalytics(instance, shareGatewayProvider.get());
    com.oblezo.delivery.common.android.CardViewModelInjector.injectCardStore(instance, reportSyncProvider.get());
    return instance;
  }

  /**
   * Builds a fresh map on every call, 46 entries in all: 40 point at the view-model provider
   * fields and 6 are lambdas that construct and inject on each get(). Capacity 46 rounds the table
   * up to 64 slots with a resize threshold of 48, so filling it never rehashes; a second put for
   * the same class would replace the first.
   */
  private java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelMap() {
    java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> map = new java.util.LinkedHashMap<>(46);
    map.put(com.oblezo.delivery.screens.audio.AudioViewModel.class, (Provider) audioViewModelProvider);
    map.put(com.oblezo.delivery.screens.session.verification.VerificationViewModel.class, (Provider) verificationViewModelProvider);
    map.put(com.oblezo.delivery.screens.training.shortcategories.ShortCategoriesViewModel.class, (Provider) shortCategoriesViewModelProvider);
    map.put(com.oblezo.delivery.screens.scorm.ScormPlayerViewModel.class, (Provider) scormPlayerViewModelProvider);
    map.put(com.oblezo.delivery.screens.scorm.ScormCardViewModel.class, (Provider) scormCardViewModelProvider);
    map.put(com.oblezo.delivery.screens.tasks.TaskViewModel.class, (Provider) taskViewModelProvider);
    map.put(com.oblezo.delivery.screens.openquestion.OpenQuestionViewModel.class, (Provider) openQuestionViewModelProvider);
    map.put(com.oblezo.delivery.screens.authorize.AuthorizationViewModel.class, (Provider) authorizationViewModelProvider);
    map.put(com.oblezo.delivery.screens.landing.LandingViewModel.class, (Provider) landingViewModelProvider);
    map.put(com.oblezo.delivery.screens.video.VideoPlayerViewModel.class, (Provider) videoPlayerViewModelProvider);
    map.put(com.oblezo.delivery.screens.video.VideoCardViewModel.class, (Provider) videoCardViewModelProvider);
    map.put(com.oblezo.delivery.screens.sessionprofile.SessionViewModel.class, (Provider) sessionViewModelProvider);
    map.put(com.oblezo.delivery.screens.training.category.SingleCategoryViewModel.class, (Provider) singleCategoryViewModelProvider);
    map.put(com.oblezo.delivery.screens.feed.PinnedFeedViewModel.class, (Provider) pinnedFeedViewModelProvider);
    map.put(com.oblezo.delivery.screens.feed.FeedViewModel.class, (Provider) feedViewModelProvider);
    map.put(app.deeplink.DeepLinkViewModel.class, (Provider) deepLinkViewModelProvider);
    map.put(com.oblezo.delivery.screens.session.SessionLimitExpiredViewModel.class, (Provider) sessionLimitExpiredViewModelProvider);
    map.put(com.oblezo.delivery.screens.CardLandingViewModel.class, (Provider) cardLandingViewModelProvider);
    map.put(com.oblezo.delivery.screens.session.drop.DropSessionsViewModel.class, (Provider) dropSessionsViewModelProvider);
    map.put(com.oblezo.delivery.screens.comment.AddCommentViewModel.class, (Provider) addCommentViewModelProvider);
    map.put(com.oblezo.delivery.screens.session.relogin.ReloginViewModel.class, (Provider) reloginViewModelProvider);
    map.put(com.oblezo.delivery.screens.notifications.NotificationsViewModel.class, (Provider) notificationsViewModelProvider);
    map.put(com.oblezo.delivery.screens.photo.PhotoCardViewModel.class, (Provider) photoCardViewModelProvider);
    map.put(com.oblezo.delivery.screens.exam.ExamCardViewModel.class, (Provider) examCardViewModelProvider);
    map.put(com.oblezo.delivery.screens.mycase.CaseCardViewModel.class, (Provider) caseCardViewModelProvider);
    map.put(com.oblezo.delivery.screens.authentify.AuthentificationViewModel.class, (Provider) authentificationViewModelProvider);
    map.put(com.oblezo.delivery.screens.training.TrainingItemViewModel.class, (Provider) trainingItemViewModelProvider);
    map.put(com.oblezo.delivery.screens.training.MelmeVioViewModel.class, (Provider) melmeVioViewModelProvider);
    map.put(com.oblezo.delivery.screens.training.TrainingUnfinishedViewModel.class, (Provider) trainingUnfinishedViewModelProvider);
    map.put(com.oblezo.delivery.screens.training.cards.TrainingCardsViewModel.class, (Provider) trainingCardsViewModelProvider);
    map.put(com.oblezo.delivery.screens.profile.ProfileSettingsViewModel.class, (Provider) profileSettingsViewModelProvider);
    map.put(com.oblezo.delivery.screens.profile.ProfileViewModel.class, (Provider) profileViewModelProvider);
    map.put(com.oblezo.delivery.screens.test.TestCardViewModel.class, (Provider) testCardViewModelProvider);
    map.put(com.oblezo.delivery.screens.longread.LongreadViewModel.class, (Provider) longreadViewModelProvider);
    map.put(com.oblezo.delivery.screens.timeline.timeline.TimelineViewModel.class, (Provider) timelineViewModelProvider);
    map.put(com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryViewModel.class, (Provider) passwordRecoveryViewModelProvider);
    map.put(com.oblezo.delivery.screens.duels.DuelCardViewModel.class, (Provider) duelCardViewModelProvider);
    map.put(com.oblezo.delivery.screens.duels.DuelsFragmentViewModel.class, (Provider) duelsFragmentViewModelProvider);
    map.put(com.oblezo.delivery.screens.duels.DuelsViewModel.class, (Provider) duelsViewModelProvider);
    map.put(com.oblezo.delivery.screens.duels.stats.DuelStatViewModel.class, (Provider) duelStatViewModelProvider);
    // view models that have no generated factory in the shipped build: built and injected here
    map.put(com.oblezo.delivery.screens.splash.SplashViewModel.class, () -> baseViewModel(new com.oblezo.delivery.screens.splash.SplashViewModel(profileInteractorProvider.get(), workspaceManagerProvider.get())));
    // Built inline with the favourite repository singleton and given only the base injections, so
    // each get() yields a new FavoriteViewModel.
    map.put(com.oblezo.delivery.screens.favorites.FavoriteViewModel.class, () -> baseViewModel(new com.oblezo.delivery.screens.favorites.FavoriteViewModel(favoriteRepositoryProvider.get())));
    // ScreenUseCaseFactory.create(...) is called anew for each SearchViewModel and its get()
    // supplies the first constructor argument; feedDataSourceProvider goes in through a raw cast,
    // and nothing here caches the result.
    map.put(com.oblezo.delivery.screens.search.SearchViewModel.class, () -> baseViewModel(new com.oblezo.delivery.screens.search.SearchViewModel(app.di2.ScreenUseCaseFactory.create(serviceModule, trainingRepositoryProvider, duelRepositoryProvider, taskRepositoryProvider, feedRepository2Provider, (Provider) feedDataSourceProvider, taskSyncRepositoryProvider, trainingLoaderProvider, reportSyncProvider, keyValueStoreProvider).get(), deliveryPresenterProvider.get())));
    // Photomarks and survey view models take the engagement feed repository and then the card
    // injections through cardViewModel.
    map.put(com.oblezo.delivery.screens.photomarks.PhotomarksViewModel.class, () -> cardViewModel(new com.oblezo.delivery.screens.photomarks.PhotomarksViewModel(feedRepository2Provider.get())));
    map.put(com.oblezo.delivery.screens.survey.SurveyCardViewModel.class, () -> cardViewModel(new com.oblezo.delivery.screens.survey.SurveyCardViewModel(feedRepository2Provider.get())));
    // Takes no constructor arguments, yet still receives the base and card injections through
    // cardViewModel.
    map.put(com.oblezo.delivery.screens.youtube.YoutubeCardViewModel.class, () -> cardViewModel(new com.oblezo.delivery.screens.youtube.YoutubeCardViewModel()));
    return map;
  }

  /**
   * Each call builds a new map and a new ViewModelFactory, so every injected screen gets its own
   * factory object, while the providers behind the map entries stay shared.
   */
  private app.viewmodel.ViewModelFactory viewModelFactory() {
    return app.viewmodel.ViewModelFactoryProvider.newInstance(viewModelMap());
  }

  /**
   * Wraps a fresh viewModelFactory() in an anonymous subclass of androidx.lifecycle.e0_2.b_2 whose
   * create forwards to it; the duel screens, PasswordRecoveryActivity and
   * SessionLimitExpiredActivity receive this wrapper instead of the plain factory.
   */
  private androidx.lifecycle.e0_2.b_2 shippedViewModelFactory() {
    final androidx.lifecycle.ViewModelProvider.Factory factory = viewModelFactory();
    return new androidx.lifecycle.e0_2.b_2() {
      @Override
      public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
      }
    };
  }

  /**
   * Nine singletons go into the application object; the setter names do not follow the values, for
   * example setMediaCache receives the error callback and setRepository the worker factory, so the
   * argument type is what tells each slot apart.
   */
  @Override
  public void injectSkillcupApp(com.oblezo.delivery.app.SkillcupApp instance) {
    com.oblezo.delivery.app.SkillcupAppInjector.setAnalytics(instance, trackingSdkProvider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setDispatcher(instance, eventBus2Provider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setSettings(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setMediaCache(instance, errorCallbackProvider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setUserRepository(instance, pushNotificationHandlerProvider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setPreferences(instance, pushTokenSyncProvider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setNetworkClient(instance, reportSyncProvider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setSecondaryStore(instance, workSchedulerProvider.get());
    com.oblezo.delivery.app.SkillcupAppInjector.setRepository(instance, appWorkerFactoryProvider.get());
  }

  /**
   * The router is set twice, by SplashActivityInjector and by BaseNavigationActivityInjector; both
   * calls hand over the same Router singleton.
   */
  @Override
  public void injectSplashActivity(com.oblezo.delivery.screens.splash.SplashActivity instance) {
    com.oblezo.delivery.screens.splash.SplashActivityInjector.setRouter(instance, routerProvider.get());
    com.oblezo.delivery.screens.splash.SplashActivityInjector.setViewModelFactory(instance, viewModelFactory());
    // These three base-navigation injections close each activity injection here: router,
    // audio-service delegate and forwardingStudyStore as navigation source, all singletons, so
    // every activity shares them.
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Screen-specific values first: logout helper, push handler, a fresh view-model factory and the
   * work scheduler through injectDialogHelper, then the base-navigation trio.
   */
  @Override
  public void injectAuthorizationActivity(com.oblezo.delivery.screens.authorize.AuthorizationActivity instance) {
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectNotificationParser(instance, pushNotificationHandlerProvider.get());
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectDialogHelper(instance, workSchedulerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The analytics tracker goes in through injectSettingsStore, the profile interactor through
   * injectAuthRepository and the workspace manager through injectUserRepository; only the argument
   * types tell what each slot holds.
   */
  @Override
  public void injectAuthentificationActivity(com.oblezo.delivery.screens.authentify.AuthentificationActivity instance) {
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectSettingsStore(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectAuthRepository(instance, profileInteractorProvider.get());
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectUserRepository(instance, workspaceManagerProvider.get());
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Besides analytics and a view-model factory, the landing screen gets the notification
   * interactor and the ImageManager singleton.
   */
  @Override
  public void injectLandingActivity(com.oblezo.delivery.screens.landing.LandingActivity instance) {
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectNotificationProcessor(instance, notificationInteractorProvider.get());
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectImageManager(instance, imageManagerProvider.get());
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The four base fields of any SkillcupViewModel: analytics tracker, forwardingStudyStore, error
   * callback and report factory. baseViewModel and cardViewModel call this first, so view models
   * built inside the map get the same values as ones injected from outside.
   */
  @Override
  public void injectSkillcupViewModel(com.oblezo.delivery.common.android.SkillcupViewModel instance) {
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupRepository(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupTracker(instance, errorCallbackProvider.get());
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
  }

  /**
   * Only a view-model factory beyond the base-navigation trio.
   */
  @Override
  public void injectDeepLinkResolverActivity(com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity instance) {
    app.deeplink.DeepLinkActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * A service, so no router or view-model factory: it gets the event bus (the object the app also
   * receives), the study store, the error callback, the report factory and report sync.
   */
  @Override
  public void injectAudioPlayerService(com.oblezo.delivery.audioservice.AudioPlayerService instance) {
    app.audio.AudioPlayerServiceWiring.injectStateListener(instance, eventBusProvider.get());
    app.audio.AudioPlayerServiceWiring.injectCardRepository(instance, forwardingStudyStoreProvider.get());
    app.audio.AudioPlayerServiceWiring.injectTrackerSink(instance, errorCallbackProvider.get());
    app.audio.AudioPlayerServiceWiring.setReportFactory(instance, reportFactoryProvider.get());
    app.audio.AudioPlayerServiceWiring.injectPlaybackSource(instance, reportSyncProvider.get());
  }

  /**
   * Assigns fields directly instead of through an injector; since VideoService lives in another
   * package, these five fields must be public for this to compile.
   */
  @Override
  public void injectVideoService(com.oblezo.delivery.videoservice.VideoService instance) {
    instance.reportsInteractor = reportSyncProvider.get();
    instance.dependency = taskSyncRepositoryProvider.get();
    instance.reportFactory = reportFactoryProvider.get();
    instance.exceptionReporter = errorCallbackProvider.get();
    instance.eventHubInteractor = forwardingStudyStoreProvider.get();
  }

  /**
   * The OneSignal service receives only the push notification handler.
   */
  @Override
  public void injectNotificationOneSignalService(com.oblezo.delivery.onesignal.NotificationOneSignalService instance) {
    app.notification2.NotificationServiceInjector.injectService(instance, pushNotificationHandlerProvider.get());
  }

  /**
   * Six singletons: push handler, notification interactor, notifier, profile interactor, work
   * scheduler and workspace manager, under setter names that differ from those types.
   */
  @Override
  public void injectSkillcupFirebaseMessagingService(com.oblezo.delivery.firebase.SkillcupFirebaseMessagingService instance) {
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setFirebaseInteractor(instance, pushNotificationHandlerProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setPushPreferences(instance, notificationInteractorProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setNotificationDispatcher(instance, notifierProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setUserSession(instance, profileInteractorProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setPushTokenRepository(instance, workSchedulerProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setAppSettings(instance, workspaceManagerProvider.get());
  }

  /**
   * Analytics and a view-model factory, then the base-navigation trio.
   */
  @Override
  public void injectCaseCardActivity(com.oblezo.delivery.screens.mycase.CaseCardActivity instance) {
    com.oblezo.delivery.screens.mycase.CaseCardActivityInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Fragments get no base-navigation trio; their host activity already holds the router and
   * navigation source.
   */
  @Override
  public void injectCaseDelegateV(com.oblezo.delivery.screens.mycase.CaseAnswersFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseAnswersFragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseAnswersFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * The slide fragment also gets forwardingStudyStore as its event logger.
   */
  @Override
  public void injectCaseDelegateP(com.oblezo.delivery.screens.mycase.CaseSlideFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseFragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseFragmentInjector.injectEventLogger(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.mycase.CaseFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Same two values as the answers fragment, through set-style methods.
   */
  @Override
  public void injectCaseDelegateR(com.oblezo.delivery.screens.mycase.CaseCommentFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseCommentFragmentInjector.setAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseCommentFragmentInjector.setViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectCaseDelegate(com.oblezo.delivery.screens.mycase.CaseColleaguesAnswersFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseColleaguesFragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseColleaguesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Only a fresh view-model factory.
   */
  @Override
  public void injectCaseDelegateW2(com.oblezo.delivery.screens.mycase.CaseResultFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseResultFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Seven singletons under injector names that differ from their types (report sync goes in as
   * navigator, the deep-link resolver as preferences), then the wrapped view-model factory.
   */
  @Override
  public void injectDuelsFragment(com.oblezo.delivery.screens.duels.DuelsFragment instance) {
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectPreferences(instance, deepLinkResolverProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectRepository(instance, duelGameRepositoryProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectTracker(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectCards(instance, favoriteRepositoryProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectApi(instance, likeInteractorProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectNavigator(instance, reportSyncProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  /**
   * Analytics and the study store, the wrapped view-model factory, then the base-navigation trio.
   */
  @Override
  public void injectDuelActivity(com.oblezo.delivery.screens.duels.DuelActivity instance) {
    com.oblezo.delivery.screens.duels.DuelActivityMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelActivityMembersInjector.injectTracker(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.duels.DuelActivityMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Unlike the other duel screens, this fragment gets the plain viewModelFactory(), and its
   * injectRepository slot receives the analytics tracker.
   */
  @Override
  public void injectDuelSearchFragment(com.oblezo.delivery.screens.duels.DuelSearchFragment instance) {
    com.oblezo.delivery.screens.duels.DuelSearchFragmentInjector.injectRepository(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelSearchFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * The text formatter and the likes-favourites binder go in through injectSession and
   * injectTracker.
   */
  @Override
  public void injectDuelCardActivity(com.oblezo.delivery.screens.duels.DuelCardActivity instance) {
    com.oblezo.delivery.screens.duels.DuelCardActivityMembersInjector.injectSession(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.duels.DuelCardActivityMembersInjector.injectTracker(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.duels.DuelCardActivityMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Analytics and the wrapped factory only.
   */
  @Override
  public void injectDuelPlayGameFragment(com.oblezo.delivery.screens.duels.DuelPlayGameFragment instance) {
    com.oblezo.delivery.screens.duels.DuelPlayGameFragmentMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelPlayGameFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  @Override
  public void injectDuelPlayResultFragment(com.oblezo.delivery.screens.duels.DuelPlayResultFragment instance) {
    com.oblezo.delivery.screens.duels.DuelPlayResultFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  @Override
  public void injectDuelsActiveFragment(com.oblezo.delivery.screens.duels.DuelsActiveFragment instance) {
    com.oblezo.delivery.screens.duels.DuelsActiveFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  /**
   * Analytics, the duel-game use case and the wrapped factory.
   */
  @Override
  public void injectDuelsStatFragment(com.oblezo.delivery.screens.duels.DuelsStatFragment instance) {
    com.oblezo.delivery.screens.duels.DuelsStatFragmentMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelsStatFragmentMembersInjector.injectRepository(instance, duelGameRepositoryProvider.get());
    com.oblezo.delivery.screens.duels.DuelsStatFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  /**
   * The finished and unfinished duel lists take the plain viewModelFactory(), not the wrapped one.
   */
  @Override
  public void injectUnFinishedDuels(com.oblezo.delivery.screens.duels.stats.UnFinishedDuels instance) {
    com.oblezo.delivery.screens.duels.stats.UnFinishedDuels_MembersInjector.injectFactory(instance, viewModelFactory());
  }

  @Override
  public void injectFinishedDuels(com.oblezo.delivery.screens.duels.stats.FinishedDuels instance) {
    com.oblezo.delivery.screens.duels.stats.FinishedDuels_MembersInjector.injectFactory(instance, viewModelFactory());
  }

  @Override
  public void injectDuelPlayStartFragment(com.oblezo.delivery.screens.duels.DuelPlayStartFragment instance) {
    com.oblezo.delivery.screens.duels.DuelPlayStartFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  /**
   * Direct field assignment again, so these three fields must be public: the favourite repository,
   * the study store and a fresh factory.
   */
  @Override
  public void injectFavoritesFragment(com.oblezo.delivery.screens.favorites.FavoritesFragment instance) {
    instance.favoriteRepository = favoriteRepositoryProvider.get();
    instance.studyStore = forwardingStudyStoreProvider.get();
    instance.viewModelFactory = viewModelFactory();
  }

  /**
   * Only a view-model factory plus the base-navigation trio.
   */
  @Override
  public void injectTestCardActivity(com.oblezo.delivery.screens.test.TestCardActivity instance) {
    com.oblezo.delivery.screens.test.TestCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The test fragment's factory goes in through setFactory.
   */
  @Override
  public void injectTestDelegate(com.oblezo.delivery.screens.test.TestFragment instance) {
    com.oblezo.delivery.screens.test.TestFragmentInjector.setFactory(instance, viewModelFactory());
  }

  @Override
  public void injectTestDelegateL(com.oblezo.delivery.screens.test.TestResultFragment instance) {
    com.oblezo.delivery.screens.test.TestResultFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectExamCardActivity(com.oblezo.delivery.screens.exam.ExamCardActivity instance) {
    com.oblezo.delivery.screens.exam.ExamCardActivityInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Direct assignment of the factory field, which therefore must be public.
   */
  @Override
  public void injectExamDelegate(com.oblezo.delivery.screens.exam.ExamQuestionFragment instance) {
    instance.viewModelFactory = viewModelFactory();
  }

  @Override
  public void injectExamDelegateU(com.oblezo.delivery.screens.exam.ExamResultFragment instance) {
    com.oblezo.delivery.screens.exam.ExamResultFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * ExamAttemptsFragment2 takes its factory by direct field assignment, ExamAttemptsFragment
   * through its injector.
   */
  @Override
  public void injectExamDelegateN(com.oblezo.delivery.screens.exam.ExamAttemptsFragment2 instance) {
    instance.viewModelFactory = viewModelFactory();
  }

  @Override
  public void injectExamDelegateT(com.oblezo.delivery.screens.exam.ExamAttemptsFragment instance) {
    com.oblezo.delivery.screens.exam.ExamAttemptsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * forwardingStudyStore goes in as the feed fragment's navigator.
   */
  @Override
  public void injectFeedDelegate(com.oblezo.delivery.screens.feed.FeedFragment instance) {
    com.oblezo.delivery.screens.feed.FeedFragmentAccessors.setNavigator(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.feed.FeedFragmentAccessors.setViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Direct field assignment of analytics and factory, then the base-navigation trio;
   * buildPlaybackRecord does exactly the same.
   */
  @Override
  public void injectSearchActivity(com.oblezo.delivery.screens.search.SearchActivity instance) {
    instance.amplitudeInteractor = analyticsTrackerProvider.get();
    instance.viewModelFactory = viewModelFactory();
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The activity gets the wrapped factory, while its fragment gets the plain one.
   */
  @Override
  public void injectPasswordRecoveryActivity(com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryActivity instance) {
    app.recovery.di.PasswordRecoveryInjector.injectViewModelFactory(instance, shippedViewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectPasswordRecoveryDelegate(com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryFragment instance) {
    com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectAddCommentActivity(com.oblezo.delivery.screens.comment.AddCommentActivity instance) {
    com.oblezo.delivery.screens.comment.AddCommentActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectProfileFragment(com.oblezo.delivery.screens.profile.ProfileFragment instance) {
    com.oblezo.delivery.screens.profile.ProfileFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * No view-model factory here, only the base-navigation trio.
   */
  @Override
  public void injectProfileSettingsActivity(com.oblezo.delivery.screens.profile.ProfileSettingsActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Injects nothing: the activity is left as it was.
   */
  @Override
  public void injectWebBrowserActivity(com.oblezo.delivery.screens.browser.WebBrowserActivity instance) {
  }

  /**
   * The navigator singleton, then a fresh view-model factory.
   */
  @Override
  public void injectProfileDelegate(com.oblezo.delivery.screens.profile.ProfileSettingsFragment instance) {
    com.oblezo.delivery.screens.profile.ProfileSettingsFragmentInjector.injectNavigator(instance, navigatorProvider.get());
    com.oblezo.delivery.screens.profile.ProfileSettingsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectProfileSettingsPasswordFragment(com.oblezo.delivery.screens.profile.ProfileSettingsPasswordFragment instance) {
    com.oblezo.delivery.screens.profile.ProfileSettingsPasswordFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Same body as injectNotificationsFragment.
   */
  @Override
  public void injectDelegateJ(notifications.NotificationsFragment instance) {
    notifications.NotificationsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Injects nothing into the controller.
   */
  @Override
  public void injectDelegateT(app.network.NetworkMeteredController instance) {
  }

  @Override
  public void injectDelegateP(notifications.NotificationsMenuFragment instance) {
    notifications.NotificationsMenuFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * forwardingStudyStore goes in as the URL opener.
   */
  @Override
  public void injectLongreadItemPreview(com.oblezo.delivery.screens.longread.LongreadItemPreview instance) {
    com.oblezo.delivery.screens.longread.LongreadItemPreviewInjector.injectUrlOpener(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * forwardingStudyStore goes in as the tracker.
   */
  @Override
  public void injectTimelineItemPreview(com.oblezo.delivery.screens.timeline.timeline.TimelineItemPreview instance) {
    com.oblezo.delivery.screens.timeline.timeline.TimelineItemPreviewInjector.injectTracker(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectScormPlayerActivity(com.oblezo.delivery.screens.scorm.ScormPlayerActivity instance) {
    app.scorm.ui.ScormPlayerActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Text formatter, likes-favourites binder and a fresh factory; inject(ScormCardFragment) repeats
   * these three steps.
   */
  @Override
  public void injectDelegateZ(app.scorm.ui.ScormCardFragment instance) {
    app.scorm.ui.ScormCardFragmentInjector.injectActiveLinks(instance, textFormatterProvider.get());
    app.scorm.ui.ScormCardFragmentInjector.injectLikeFavoriteStateHelper(instance, likesFavoritesBinderProvider.get());
    app.scorm.ui.ScormCardFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectDelegateQ0(app.scorm.ui.ScormLinkFragment instance) {
    app.scorm.ui.ScormLinkFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * The text formatter goes in as the link helper, then a fresh factory.
   */
  @Override
  public void injectTrainingItemFragment(com.oblezo.delivery.screens.training.TrainingItemFragment instance) {
    com.oblezo.delivery.screens.training.TrainingItemFragmentMembersInjector.injectTextLinkHelper(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.training.TrainingItemFragmentMembersInjector.injectViewModelProviderFactory(instance, viewModelFactory());
  }

  /**
   * Only the base-navigation trio.
   */
  @Override
  public void injectTrainingItemActivity(com.oblezo.delivery.screens.training.TrainingItemActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectDelegateA(com.oblezo.delivery.screens.training.TrainingUnfinishedFragment instance) {
    com.oblezo.delivery.screens.training.TrainingUnfinishedFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectDelegate(com.oblezo.delivery.screens.training.TrainingFragment instance) {
    com.oblezo.delivery.screens.training.TrainingFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Same steps as inject(PinnedFeedFragment); changing one leaves the other as it was.
   */
  @Override
  public void injectDelegateD(app.feed.pinned.PinnedFeedFragment instance) {
    app.feed.pinned.PinnedFeedInjector.setEventHubInteractor(instance, forwardingStudyStoreProvider.get());
    app.feed.pinned.PinnedFeedInjector.setViewModelFactory(instance, viewModelFactory());
  }

  /**
   * The factory is set before the favourite repository.
   */
  @Override
  public void injectTasksDelegate(com.oblezo.delivery.screens.tasks.TaskListFragment instance) {
    com.oblezo.delivery.screens.tasks.TaskListFragmentInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.screens.tasks.TaskListFragmentInjector.setFavoriteRepository(instance, favoriteRepositoryProvider.get());
  }

  /**
   * Only the base-navigation trio.
   */
  @Override
  public void injectTimelineDetailActivity(com.oblezo.delivery.screens.timeline.timelinedetail.TimelineDetailActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The likes-favourites binder, a fresh factory, then the trio.
   */
  @Override
  public void injectTimelineCardActivity(com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivity instance) {
    com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivityInjector.injectLikeFavoriteHelper(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectLongreadCardActivity(com.oblezo.delivery.screens.longread.LongreadCardActivity instance) {
    com.oblezo.delivery.screens.longread.LongreadCardActivityInjector.injectTracker(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.longread.LongreadCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Same steps as inject(VerificationFragment).
   */
  @Override
  public void injectDelegateN0(app.verification.VerificationFragment instance) {
    app.verification.VerificationFragment_MembersInjector.setNavigator(instance, navigatorProvider.get());
    app.verification.VerificationFragment_MembersInjector.setViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Only the analytics tracker.
   */
  @Override
  public void injectTutorialFragmentPages(com.oblezo.delivery.screens.tutorial.TutorialFragmentPages instance) {
    com.oblezo.delivery.screens.tutorial.TutorialFragmentPagesInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
  }

  @Override
  public void injectDelegateB0(app.relogin.ReloginFragment instance) {
    app.relogin.ReloginFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * The text formatter, analytics and the likes-favourites binder go in through injectTracker,
   * injectConfig and injectRepository.
   */
  @Override
  public void injectVideoCardActivity(com.oblezo.delivery.screens.video.VideoCardActivity instance) {
    app.video2.VideoCardActivityMembersInjector.injectTracker(instance, textFormatterProvider.get());
    app.video2.VideoCardActivityMembersInjector.injectConfig(instance, analyticsTrackerProvider.get());
    app.video2.VideoCardActivityMembersInjector.injectRepository(instance, likesFavoritesBinderProvider.get());
    app.video2.VideoCardActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Direct field assignment of four values, so these fields must be public.
   */
  @Override
  public void injectYoutubeCardActivity(com.oblezo.delivery.screens.youtube.YoutubeCardActivity instance) {
    instance.linkNavigator = analyticsTrackerProvider.get();
    instance.activeLinks = textFormatterProvider.get();
    instance.likeFavoriteStateHelper = likesFavoritesBinderProvider.get();
    instance.viewModelFactory = viewModelFactory();
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * injectTracker receives the view-model factory here.
   */
  @Override
  public void injectVideoPlayerActivity(com.oblezo.delivery.screens.video.VideoPlayerActivity instance) {
    app.video2.VideoPlayerActivityMembersInjector.injectTracker(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * No base-navigation trio: the OneSignal interactor, the profile interactor and the workspace
   * manager only.
   */
  @Override
  public void injectDiagnosticActivity(com.oblezo.delivery.screens.DiagnosticActivity instance) {
    app.di.injectors.DiagnosticInjector.injectPresenter(instance, oneSignalInteractorProvider.get());
    app.di.injectors.DiagnosticInjector.injectToolbarHelper(instance, profileInteractorProvider.get());
    app.di.injectors.DiagnosticInjector.injectTimer(instance, workspaceManagerProvider.get());
  }

  /**
   * The router is set twice, by setScreenRouter and by the base injector; both receive the same
   * singleton.
   */
  @Override
  public void injectAudioCardActivity(com.oblezo.delivery.screens.audio.AudioCardActivity instance) {
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setCardAnalytics(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setScreenRouter(instance, routerProvider.get());
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setLikeFavoriteBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Only the factory and the trio.
   */
  @Override
  public void injectSessionActivity(com.oblezo.delivery.screens.sessionprofile.SessionActivity instance) {
    app.session.SessionActivityBinder.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectDelegateW(app.screens.drop.DropSessionsFragment instance) {
    app.screens.drop.DropSessionsInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * forwardingStudyStore goes in as the event hub interactor.
   */
  @Override
  public void injectDelegateX0(app.ui.categories.ShortCategoriesFragment instance) {
    app.ui.categories.ShortCategoriesFragmentInjector.injectEventHubInteractor(instance, forwardingStudyStoreProvider.get());
    app.ui.categories.ShortCategoriesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Direct assignment of the factory field, which must therefore be public.
   */
  @Override
  public void injectDelegateL0(app.melmevio.MelmeVioFragment instance) {
    instance.viewModelFactory = viewModelFactory();
  }

  @Override
  public void injectMelmeVioActivity(com.oblezo.delivery.screens.training.category.MelmeVioActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The comment loader and the study store as back navigator; injectOpenQuestionColleagues repeats
   * these steps.
   */
  @Override
  public void injectOpenQuestionColleaguesActivity(com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesActivity instance) {
    com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesInjector.injectCommentInteractor(instance, commentLoaderProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesInjector.injectBackNavigator(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Seven values, including the favourite repository as card-state store and the engagement feed
   * repository as tag helper, then the trio.
   */
  @Override
  public void injectOpenQuestionCardActivity(com.oblezo.delivery.screens.openquestion.OpenQuestionCardActivity instance) {
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectTextRenderer(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectStudyStore(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectCardStateStore(instance, favoriteRepositoryProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectTagHelper(instance, feedRepository2Provider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectLikeFavoriteBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The text formatter as description renderer and the binder as action binder.
   */
  @Override
  public void injectSurveyCardActivity(com.oblezo.delivery.screens.survey.SurveyCardActivity instance) {
    com.oblezo.delivery.screens.survey.SurveyCardActivityInjector.setDescriptionRenderer(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.survey.SurveyCardActivityInjector.setActionBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.survey.SurveyCardActivityInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Only a view-model factory, without the base-navigation trio the other card activities get.
   */
  @Override
  public void injectPhotomarksCardActivity(com.oblezo.delivery.screens.photomarks.PhotomarksCardActivity instance) {
    com.oblezo.delivery.screens.photomarks.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * The text formatter goes in as navigator and the binder as session store.
   */
  @Override
  public void injectCardLandingActivity(com.oblezo.delivery.screens.CardLandingActivity instance) {
    app.di.injectors.CardLandingInjector.injectNavigator(instance, textFormatterProvider.get());
    app.di.injectors.CardLandingInjector.injectSessionStore(instance, likesFavoritesBinderProvider.get());
    app.di.injectors.CardLandingInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * The wrapped factory, then the trio.
   */
  @Override
  public void injectSessionLimitExpiredActivity(com.oblezo.delivery.screens.session.SessionLimitExpiredActivity instance) {
    app.session2.SessionLimitExpiredActivityInjector.injectViewModelFactory(instance, shippedViewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Five values through set-style methods, then the trio.
   */
  @Override
  public void injectPhotoCardActivity(com.oblezo.delivery.screens.photo.PhotoCardActivity instance) {
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setStudyStore(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setLikesFavoritesBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setTextFormatter(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectScormCardActivity(com.oblezo.delivery.screens.scorm.ScormCardActivity instance) {
    app.scorm.ui.ScormCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Direct assignment of the factory field.
   */
  @Override
  public void injectRDelegate(app.training.cards.TrainingCardsFragment instance) {
    instance.viewModelFactory = viewModelFactory();
  }

  /**
   * The inject(...) overloads from here on repeat the bodies of the named inject methods above for
   * the same types; changing one leaves its twin as it was.
   */
  @Override
  public void inject(app.feed.pinned.PinnedFeedFragment instance) {
    app.feed.pinned.PinnedFeedInjector.setEventHubInteractor(instance, forwardingStudyStoreProvider.get());
    app.feed.pinned.PinnedFeedInjector.setViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(app.relogin.ReloginFragment instance) {
    app.relogin.ReloginFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(app.scorm.ui.ScormCardFragment instance) {
    app.scorm.ui.ScormCardFragmentInjector.injectActiveLinks(instance, textFormatterProvider.get());
    app.scorm.ui.ScormCardFragmentInjector.injectLikeFavoriteStateHelper(instance, likesFavoritesBinderProvider.get());
    app.scorm.ui.ScormCardFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(app.scorm.ui.ScormLinkFragment instance) {
    app.scorm.ui.ScormLinkFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(app.screens.drop.DropSessionsFragment instance) {
    app.screens.drop.DropSessionsInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(app.ui.categories.ShortCategoriesFragment instance) {
    app.ui.categories.ShortCategoriesFragmentInjector.injectEventHubInteractor(instance, forwardingStudyStoreProvider.get());
    app.ui.categories.ShortCategoriesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(app.verification.VerificationFragment instance) {
    app.verification.VerificationFragment_MembersInjector.setNavigator(instance, navigatorProvider.get());
    app.verification.VerificationFragment_MembersInjector.setViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Same steps as injectAudioPlayerService.
   */
  @Override
  public void inject(com.oblezo.delivery.audioservice.AudioPlayerService instance) {
    app.audio.AudioPlayerServiceWiring.injectStateListener(instance, eventBusProvider.get());
    app.audio.AudioPlayerServiceWiring.injectCardRepository(instance, forwardingStudyStoreProvider.get());
    app.audio.AudioPlayerServiceWiring.injectTrackerSink(instance, errorCallbackProvider.get());
    app.audio.AudioPlayerServiceWiring.setReportFactory(instance, reportFactoryProvider.get());
    app.audio.AudioPlayerServiceWiring.injectPlaybackSource(instance, reportSyncProvider.get());
  }

  /**
   * Same four base injections as injectSkillcupViewModel.
   */
  @Override
  public void inject(com.oblezo.delivery.common.android.SkillcupViewModel instance) {
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupEventSource(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupRepository(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupTracker(instance, errorCallbackProvider.get());
    com.oblezo.delivery.common.android.SkillcupViewModelInjector.injectSkillcupReportFactory(instance, reportFactoryProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.firebase.SkillcupFirebaseMessagingService instance) {
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setFirebaseInteractor(instance, pushNotificationHandlerProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setPushPreferences(instance, notificationInteractorProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setNotificationDispatcher(instance, notifierProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setUserSession(instance, profileInteractorProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setPushTokenRepository(instance, workSchedulerProvider.get());
    com.oblezo.delivery.firebase.SkillcupFirebaseMessagingServiceInjector.setAppSettings(instance, workspaceManagerProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.onesignal.NotificationOneSignalService instance) {
    app.notification2.NotificationServiceInjector.injectService(instance, pushNotificationHandlerProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.CardLandingActivity instance) {
    app.di.injectors.CardLandingInjector.injectNavigator(instance, textFormatterProvider.get());
    app.di.injectors.CardLandingInjector.injectSessionStore(instance, likesFavoritesBinderProvider.get());
    app.di.injectors.CardLandingInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.DiagnosticActivity instance) {
    app.di.injectors.DiagnosticInjector.injectPresenter(instance, oneSignalInteractorProvider.get());
    app.di.injectors.DiagnosticInjector.injectToolbarHelper(instance, profileInteractorProvider.get());
    app.di.injectors.DiagnosticInjector.injectTimer(instance, workspaceManagerProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.audio.AudioCardActivity instance) {
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setCardAnalytics(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setScreenRouter(instance, routerProvider.get());
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setLikeFavoriteBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.audio.AudioCardActivityInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.authentify.AuthentificationActivity instance) {
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectSettingsStore(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectAuthRepository(instance, profileInteractorProvider.get());
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectUserRepository(instance, workspaceManagerProvider.get());
    com.oblezo.delivery.screens.authentify.AuthentificationActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.authorize.AuthorizationActivity instance) {
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectNotificationParser(instance, pushNotificationHandlerProvider.get());
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.screens.authorize.AuthorizationActivityInjector.injectDialogHelper(instance, workSchedulerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.comment.AddCommentActivity instance) {
    com.oblezo.delivery.screens.comment.AddCommentActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity instance) {
    app.deeplink.DeepLinkActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.DuelActivity instance) {
    com.oblezo.delivery.screens.duels.DuelActivityMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelActivityMembersInjector.injectTracker(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.duels.DuelActivityMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.DuelCardActivity instance) {
    com.oblezo.delivery.screens.duels.DuelCardActivityMembersInjector.injectSession(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.duels.DuelCardActivityMembersInjector.injectTracker(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.duels.DuelCardActivityMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.DuelPlayGameFragment instance) {
    com.oblezo.delivery.screens.duels.DuelPlayGameFragmentMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelPlayGameFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.DuelPlayResultFragment instance) {
    com.oblezo.delivery.screens.duels.DuelPlayResultFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.DuelPlayStartFragment instance) {
    com.oblezo.delivery.screens.duels.DuelPlayStartFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.DuelsFragment instance) {
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectPreferences(instance, deepLinkResolverProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectRepository(instance, duelGameRepositoryProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectTracker(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectCards(instance, favoriteRepositoryProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectApi(instance, likeInteractorProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectNavigator(instance, reportSyncProvider.get());
    com.oblezo.delivery.screens.duels.DuelsFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.DuelsStatFragment instance) {
    com.oblezo.delivery.screens.duels.DuelsStatFragmentMembersInjector.injectSession(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.duels.DuelsStatFragmentMembersInjector.injectRepository(instance, duelGameRepositoryProvider.get());
    com.oblezo.delivery.screens.duels.DuelsStatFragmentMembersInjector.injectViewModelFactory(instance, shippedViewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.stats.FinishedDuels instance) {
    com.oblezo.delivery.screens.duels.stats.FinishedDuels_MembersInjector.injectFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.duels.stats.UnFinishedDuels instance) {
    com.oblezo.delivery.screens.duels.stats.UnFinishedDuels_MembersInjector.injectFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.exam.ExamAttemptsFragment instance) {
    com.oblezo.delivery.screens.exam.ExamAttemptsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.exam.ExamCardActivity instance) {
    com.oblezo.delivery.screens.exam.ExamCardActivityInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.exam.ExamResultFragment instance) {
    com.oblezo.delivery.screens.exam.ExamResultFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.feed.FeedFragment instance) {
    com.oblezo.delivery.screens.feed.FeedFragmentAccessors.setNavigator(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.feed.FeedFragmentAccessors.setViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.landing.LandingActivity instance) {
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectNotificationProcessor(instance, notificationInteractorProvider.get());
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectImageManager(instance, imageManagerProvider.get());
    com.oblezo.delivery.screens.landing.LandingActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.longread.LongreadCardActivity instance) {
    com.oblezo.delivery.screens.longread.LongreadCardActivityInjector.injectTracker(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.longread.LongreadCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.longread.LongreadItemPreview instance) {
    com.oblezo.delivery.screens.longread.LongreadItemPreviewInjector.injectUrlOpener(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.mycase.CaseAnswersFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseAnswersFragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseAnswersFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.mycase.CaseCardActivity instance) {
    com.oblezo.delivery.screens.mycase.CaseCardActivityInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.mycase.CaseColleaguesAnswersFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseColleaguesFragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseColleaguesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.mycase.CaseResultFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseResultFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.openquestion.OpenQuestionCardActivity instance) {
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectTextRenderer(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectStudyStore(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectCardStateStore(instance, favoriteRepositoryProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectTagHelper(instance, feedRepository2Provider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectLikeFavoriteBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionCardInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryFragment instance) {
    com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.photo.PhotoCardActivity instance) {
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setStudyStore(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setLikesFavoritesBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setTextFormatter(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.photo.PhotoCardFieldSetters.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.photomarks.PhotomarksCardActivity instance) {
    com.oblezo.delivery.screens.photomarks.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.profile.ProfileFragment instance) {
    com.oblezo.delivery.screens.profile.ProfileFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.profile.ProfileSettingsActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.profile.ProfileSettingsFragment instance) {
    com.oblezo.delivery.screens.profile.ProfileSettingsFragmentInjector.injectNavigator(instance, navigatorProvider.get());
    com.oblezo.delivery.screens.profile.ProfileSettingsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.profile.ProfileSettingsPasswordFragment instance) {
    com.oblezo.delivery.screens.profile.ProfileSettingsPasswordFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.sessionprofile.SessionActivity instance) {
    app.session.SessionActivityBinder.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.splash.SplashActivity instance) {
    com.oblezo.delivery.screens.splash.SplashActivityInjector.setRouter(instance, routerProvider.get());
    com.oblezo.delivery.screens.splash.SplashActivityInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.survey.SurveyCardActivity instance) {
    com.oblezo.delivery.screens.survey.SurveyCardActivityInjector.setDescriptionRenderer(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.survey.SurveyCardActivityInjector.setActionBinder(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.survey.SurveyCardActivityInjector.setViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.test.TestFragment instance) {
    com.oblezo.delivery.screens.test.TestFragmentInjector.setFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.test.TestResultFragment instance) {
    com.oblezo.delivery.screens.test.TestResultFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivity instance) {
    com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivityInjector.injectLikeFavoriteHelper(instance, likesFavoritesBinderProvider.get());
    com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.timeline.timeline.TimelineItemPreview instance) {
    com.oblezo.delivery.screens.timeline.timeline.TimelineItemPreviewInjector.injectTracker(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.timeline.timelinedetail.TimelineDetailActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.training.TrainingFragment instance) {
    com.oblezo.delivery.screens.training.TrainingFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.training.TrainingItemActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.training.TrainingItemFragment instance) {
    com.oblezo.delivery.screens.training.TrainingItemFragmentMembersInjector.injectTextLinkHelper(instance, textFormatterProvider.get());
    com.oblezo.delivery.screens.training.TrainingItemFragmentMembersInjector.injectViewModelProviderFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.training.TrainingUnfinishedFragment instance) {
    com.oblezo.delivery.screens.training.TrainingUnfinishedFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.training.category.MelmeVioActivity instance) {
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.tutorial.TutorialFragmentPages instance) {
    com.oblezo.delivery.screens.tutorial.TutorialFragmentPagesInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.video.VideoCardActivity instance) {
    app.video2.VideoCardActivityMembersInjector.injectTracker(instance, textFormatterProvider.get());
    app.video2.VideoCardActivityMembersInjector.injectConfig(instance, analyticsTrackerProvider.get());
    app.video2.VideoCardActivityMembersInjector.injectRepository(instance, likesFavoritesBinderProvider.get());
    app.video2.VideoCardActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.video.VideoPlayerActivity instance) {
    app.video2.VideoPlayerActivityMembersInjector.injectTracker(instance, viewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void inject(com.oblezo.delivery.screens.youtube.YoutubeCardActivity instance) {
    instance.linkNavigator = analyticsTrackerProvider.get();
    instance.activeLinks = textFormatterProvider.get();
    instance.likeFavoriteStateHelper = likesFavoritesBinderProvider.get();
    instance.viewModelFactory = viewModelFactory();
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Same five direct assignments as injectVideoService.
   */
  @Override
  public void inject(com.oblezo.delivery.videoservice.VideoService instance) {
    instance.reportsInteractor = reportSyncProvider.get();
    instance.dependency = taskSyncRepositoryProvider.get();
    instance.reportFactory = reportFactoryProvider.get();
    instance.exceptionReporter = errorCallbackProvider.get();
    instance.eventHubInteractor = forwardingStudyStoreProvider.get();
  }

  /**
   * Same body as injectDelegateJ.
   */
  @Override
  public void injectNotificationsFragment(notifications.NotificationsFragment instance) {
    notifications.NotificationsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectNotificationsMenuFragment(notifications.NotificationsMenuFragment instance) {
    notifications.NotificationsMenuFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Same steps as injectCaseDelegateP.
   */
  @Override
  public void injectCaseSlideFragment(com.oblezo.delivery.screens.mycase.CaseSlideFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseFragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseFragmentInjector.injectEventLogger(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.screens.mycase.CaseFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  @Override
  public void injectCaseCommentFragment(com.oblezo.delivery.screens.mycase.CaseCommentFragment instance) {
    com.oblezo.delivery.screens.mycase.CaseCommentFragmentInjector.setAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.mycase.CaseCommentFragmentInjector.setViewModelFactory(instance, viewModelFactory());
  }

  /**
   * Same steps as injectPasswordRecoveryActivity.
   */
  @Override
  public void injectPasswordRecovery(com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryActivity instance) {
    app.recovery.di.PasswordRecoveryInjector.injectViewModelFactory(instance, shippedViewModelFactory());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  @Override
  public void injectOpenQuestionColleagues(com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesActivity instance) {
    com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesInjector.injectCommentInteractor(instance, commentLoaderProvider.get());
    com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesInjector.injectBackNavigator(instance, forwardingStudyStoreProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Despite its name, this performs exactly the injections of injectSearchActivity.
   */
  @Override
  public void buildPlaybackRecord(com.oblezo.delivery.screens.search.SearchActivity instance) {
    instance.amplitudeInteractor = analyticsTrackerProvider.get();
    instance.viewModelFactory = viewModelFactory();
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectRouter(instance, routerProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectAudioServiceDelegate(instance, audioServiceDelegateProvider.get());
    com.oblezo.delivery.common.android.BaseNavigationActivityInjector.injectNavigationSource(instance, forwardingStudyStoreProvider.get());
  }

  /**
   * Collects the nine modules; each field stays null until its setter is called, and build() fills
   * the gaps.
   */
  public static final class Builder {
    private app.di2.AppModule appModule;
    private app.di2.NetworkModule networkModule;
    private app.di2.DatabaseAccessor databaseAccessor;
    private app.di2.ServiceModule serviceModule;
    private app.di2.HelperModule helperModule;
    private app.di2.MapperModule mapperModule;
    private app.di2.CrashReportingModule crashReportingModule;
    private app.di2.ClientFactory clientFactory;
    private app.di2.RepositoryFactory repositoryFactory;

    private Builder() {
    }

    /**
     * Each setter rejects null with Preconditions.checkNotNull, so a null module fails at the
     * call, not later in build().
     */
    public Builder appModule(app.di2.AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(app.di2.NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder databaseAccessor(app.di2.DatabaseAccessor databaseAccessor) {
      this.databaseAccessor = Preconditions.checkNotNull(databaseAccessor);
      return this;
    }

    public Builder serviceModule(app.di2.ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder helperModule(app.di2.HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder mapperModule(app.di2.MapperModule mapperModule) {
      this.mapperModule = Preconditions.checkNotNull(mapperModule);
      return this;
    }

    public Builder crashReportingModule(app.di2.CrashReportingModule crashReportingModule) {
      this.crashReportingModule = Preconditions.checkNotNull(crashReportingModule);
      return this;
    }

    public Builder clientFactory(app.di2.ClientFactory clientFactory) {
      this.clientFactory = Preconditions.checkNotNull(clientFactory);
      return this;
    }

    public Builder repositoryFactory(app.di2.RepositoryFactory repositoryFactory) {
      this.repositoryFactory = Preconditions.checkNotNull(repositoryFactory);
      return this;
    }

    /**
     * appModule has no default: checkBuilderRequirement fails with an IllegalStateException when
     * it was never set. Every other module left unset is replaced by a freshly constructed one.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, app.di2.AppModule.class);
      if (networkModule == null) {
        this.networkModule = new app.di2.NetworkModule();
      }
      if (databaseAccessor == null) {
        this.databaseAccessor = new app.di2.DatabaseAccessor();
      }
      if (serviceModule == null) {
        this.serviceModule = new app.di2.ServiceModule();
      }
      if (helperModule == null) {
        this.helperModule = new app.di2.HelperModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new app.di2.MapperModule();
      }
      if (crashReportingModule == null) {
        this.crashReportingModule = new app.di2.CrashReportingModule();
      }
      if (clientFactory == null) {
        this.clientFactory = new app.di2.ClientFactory();
      }
      if (repositoryFactory == null) {
        this.repositoryFactory = new app.di2.RepositoryFactory();
      }
      // Arguments in the constructor's order; a module set twice keeps only the last value.
      return new DaggerAppComponent(appModule, networkModule, databaseAccessor, serviceModule, helperModule,
          mapperModule, crashReportingModule, clientFactory, repositoryFactory);
    }
  }
}
