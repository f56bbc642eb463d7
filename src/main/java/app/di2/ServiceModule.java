/*
 * Creates the app.engagement interactors and loaders, plus a few from other packages, with each
 * method turning already-built collaborators into one object. Most methods call a constructor with
 * new and so give a fresh object per call; provideDuelInteractor, provideContentInteractor and
 * provideRatingInteractor instead return their argument unchanged under a wider type. Outputs feed
 * one another: CommentLoader, ReportSync, DuelGameRepository and FeedRepository are inputs to
 * later methods, so those objects must exist before the methods that take them are called.
 */
package app.di2;

import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.ShareGatewayImpl;
import app.engagement.ShareGateway;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;

/**
 * There are no fields, so each method's result depends only on its arguments, and one instance
 * behaves the same as many.
 */
public class ServiceModule {
    /**
     * Used by ServiceFactory; the three arguments go straight to the CommentLoader constructor in
     * the same order.
     */
    app.engagement.CommentLoader newPlayerService(app.prefs.KeyValueStore keyValueStore,
            app.comments.CommentRepository statisticsRepository, app.errors.ErrorCallback errorCallback) {
        return new app.engagement.CommentLoader(keyValueStore, statisticsRepository, errorCallback);
    }

    /**
     * Used by ModelFactory; forwards its six arguments unchanged and in order to the
     * DuelGameRepository constructor.
     */
    app.engagement.DuelGameRepository newTaskController(app.duel.data.DuelRepository duelRepository,
            app.gartevia.GarteViaRepository garteViaRepository,
            app.duels.DuelsStatsRepository duelsStatsRepository, duel.DuelGameRepositoryApi duelGameRepositoryApi,
            app.events.DeliveryPresenter deliveryPresenter, app.prefs.KeyValueStore keyValueStore) {
        return new app.engagement.DuelGameRepository(duelRepository, garteViaRepository, duelsStatsRepository,
                duelGameRepositoryApi, deliveryPresenter, keyValueStore);
    }

    /**
     * Used by DuelCardRouterFactory; the resulting ForwardingStudyStore is also an input to
     * provideTaskFlowInteractor and provideReportsInteractor.
     */
    app.engagement.ForwardingStudyStore newTaskRouter(app.events.DeliveryPresenter deliveryPresenter) {
        return new app.engagement.ForwardingStudyStore(deliveryPresenter);
    }

    /**
     * The parameter names differ from their types (cardsRepository is a ReportRepository,
     * favoritesRepository an ExamAttemptsRepository); the arguments reach the FeedRepository
     * constructor in parameter order, with the CommentLoader last.
     */
    app.engagement.FeedRepository provideCardInteractor(app.report.ReportRepository cardsRepository,
            app.prefs.KeyValueStore keyValueStore, app.feed2.FeedDataSource progressRepository,
            lists.ListRepository likesRepository, app.errors.ErrorCallback errorCallback,
            exam.ExamAttemptsRepository favoritesRepository, app.engagement.CardRepository cardEventsTracker,
            app.engagement.CommentLoader commentLoader) {
        return new app.engagement.FeedRepository(cardsRepository, keyValueStore, progressRepository, likesRepository,
                errorCallback, favoritesRepository, cardEventsTracker, commentLoader);
    }

    /**
     * Forwards its six collaborators in order; the resulting PushNotificationHandler is an input
     * to provideTaskFlowInteractor.
     */
    app.engagement.PushNotificationHandler provideCommentsInteractor(
            services.GoogleServicesProvider notificationsRepository, app.errors.ErrorCallback errorCallback,
            app.prefs.KeyValueStore keyValueStore, firebase.FirebaseRepository commentsRepository,
            app.jobs.WorkScheduler analyticsTracker, services.ImageProvider notificationsMapper) {
        return new app.engagement.PushNotificationHandler(notificationsRepository, errorCallback, keyValueStore,
                commentsRepository, analyticsTracker, notificationsMapper);
    }

    /**
     * Combines seven already-built objects, among them the CommentLoader, ReportSync,
     * DuelGameRepository, TaskSyncRepository and NotificationInteractor, so each of those must be
     * created first.
     */
    app.engagement.SyncAllInteractor provideFeedInteractor(app.engagement.CommentLoader analyticsTracker,
            app.reports.ReportSync taskFlowInteractor, app.engagement.FavoriteRepository commentsInteractor,
            app.engagement.DuelGameRepository searchInteractor, TaskSyncRepository userInteractor,
            likes.LikeInteractor forwardingStudyStore, app.engagement.NotificationInteractor engagementConfig) {
        return new app.engagement.SyncAllInteractor(analyticsTracker, taskFlowInteractor, commentsInteractor,
                searchInteractor, userInteractor, forwardingStudyStore, engagementConfig);
    }

    /**
     * Takes eleven arguments and forwards them in order; its FeedRepository comes from
     * provideCardInteractor, and its TaskSyncRepository and TrainingLoader come from the last two
     * methods of this class.
     */
    app.engagement.NotificationInteractor provideTaskInteractor(app.events.DeliveryPresenter deliveryPresenter,
            app.errors.ErrorCallback errorCallback, app.notification.NotificationRepository achievementsRepository,
            app.task.TaskRepository tasksRepository, app.feed2.FeedDataSource progressRepository,
            app.engagement.DuelGameRepository duelGameRepository, TaskSyncRepository taskSyncRepository,
            TrainingLoader trainingLoader, app.engagement.FeedRepository cardInteractor,
            app.engagement.AnalyticsTracker engagementConfig, app.prefs.KeyValueStore keyValueStore) {
        return new app.engagement.NotificationInteractor(deliveryPresenter, errorCallback, achievementsRepository,
                tasksRepository, progressRepository, duelGameRepository, taskSyncRepository, trainingLoader,
                cardInteractor, engagementConfig, keyValueStore);
    }

    /**
     * The declared return type is PushTokenSync, but the object built is an
     * app.engagement.LogoutInteractor, so LogoutInteractor must be a subtype of PushTokenSync. Its
     * SyncAllInteractor, PushNotificationHandler and ProfileInteractor come from other methods
     * here.
     */
    app.engagement.PushTokenSync provideTaskFlowInteractor(app.jobs.WorkScheduler commentLoader,
            app.engagement.SyncAllInteractor reportsInteractor, app.engagement.PushNotificationHandler duelInteractor,
            push.OneSignalInteractor duelGameRepository, app.engagement.ProfileInteractor taskSyncRepository,
            app.engagement.ForwardingStudyStore contentInteractor, app.engagement.AnalyticsTracker taskInteractor) {
        return new app.engagement.LogoutInteractor(commentLoader, reportsInteractor, duelInteractor,
                duelGameRepository, taskSyncRepository, contentInteractor, taskInteractor);
    }

    // The interactor keeps the session's state itself: it takes neither the presenter, the work scheduler, the
    // workspace nor the confirm-password rule (it checks the repetition of a new password on its own).
    app.engagement.ProfileInteractor provideUserInteractor(app.prefs.KeyValueStore keyValueStore,
            profile.repository.ProfileRepository profileRepository, app.session.repo.SessionRepository sessionRepository,
            api.factory.AuthRepository authRepository, app.errors.ErrorCallback errorCallback,
            app.events.DeliveryPresenter deliveryPresenter, app.jobs.WorkScheduler workScheduler,
            app.auth2.TokenProvider tokenProvider, app.engagement.WorkspaceManager workspaceManager,
            validation.ValidationRule<inputs.ConfirmPasswordInput> confirmPasswordRule,
            validation.PasswordRequiredValidationRule passwordRequiredRule) {
        // The constructor receives seven values in this order: keyValueStore, profileRepository,
        // sessionRepository, authRepository, errorCallback, tokenProvider and
        // passwordRequiredRule.
        return new app.engagement.ProfileInteractor(keyValueStore, profileRepository, sessionRepository, authRepository,
                errorCallback, tokenProvider, passwordRequiredRule);
    }

    // Binds the implementation to its interface type
    session.SessionInteractor provideDuelInteractor(session.SessionCache duelInteractor) {
        // The SessionCache passed in is the very instance returned, so any state in it is visible
        // through both types.
        return duelInteractor;
    }

    /**
     * Returns the given OneSignalClient itself as a push.OneSignalInteractor; that value becomes
     * provideTaskFlowInteractor's OneSignalInteractor argument.
     */
    push.OneSignalInteractor provideContentInteractor(push.OneSignalClient contentInteractor) {
        return contentInteractor;
    }

    /**
     * Unlike the pass-through methods around it, this wraps the LikeRepository in a new
     * likes.LikeInteractor, which provideFeedInteractor then takes.
     */
    likes.LikeInteractor provideSearchInteractor(app.like.data.LikeRepository searchInteractor) {
        return new likes.LikeInteractor(searchInteractor);
    }

    /**
     * Returns the same FavoritesRepositoryImpl as a FavoriteRepository, which
     * provideFeedInteractor takes as its third argument.
     */
    app.engagement.FavoriteRepository provideRatingInteractor(app.engagement.FavoritesRepositoryImpl ratingInteractor) {
        return ratingInteractor;
    }

    /**
     * Builds a ReportSyncImpl, typed as ReportSync, and forwards its seven inputs in declaration
     * order, including the ForwardingStudyStore from newTaskRouter.
     */
    app.reports.ReportSync provideReportsInteractor(app.report.ReportRepository cardsRepository, ReportFactory factory,
            app.training.TrainingRepository trainingsRepository, app.task.TaskRepository tasksRepository,
            app.progress.ProgressRepository reportsRepository, app.engagement.ForwardingStudyStore forwardingStudyStore,
            exam.ExamAttemptsRepository favoritesRepository) {
        return new app.reports.ReportSyncImpl(cardsRepository, factory, trainingsRepository, tasksRepository,
                reportsRepository, forwardingStudyStore, favoritesRepository);
    }

    interactor.SearchInteractor provideAssignmentInteractor(app.training.TrainingRepository trainingsRepository,
            app.duel.data.DuelRepository duelRepository, app.task.TaskRepository tasksRepository,
            app.engagement.FeedRepository cardInteractor, app.feed2.FeedDataSource progressRepository,
            TaskSyncRepository taskSyncRepository, TrainingLoader trainingLoader,
            app.reports.ReportSync reportsInteractor, app.prefs.KeyValueStore keyValueStore) {
        // The constructor takes these values in a different order from this method's parameters:
        // tasks, progress data source, duels, trainings, FeedRepository, TrainingLoader,
        // TaskSyncRepository, ReportSync, KeyValueStore. Keep that mapping when adding or moving a
        // parameter.
        return new interactor.SearchInteractor(tasksRepository, progressRepository, duelRepository,
                trainingsRepository, cardInteractor, trainingLoader, taskSyncRepository, reportsInteractor,
                keyValueStore);
    }

    /**
     * Returns a ShareGatewayImpl, typed as ShareGateway, built from the three arguments in order.
     */
    app.engagement.ShareGateway provideShareInteractor(app.data.DeepLinkResolver coursesRepository,
            app.sharing.ShareRepository catalogRepository, app.engagement.AnalyticsTracker engagementConfig) {
        return new ShareGatewayImpl(coursesRepository, catalogRepository, engagementConfig);
    }

    /**
     * Needs a FeedRepository, TrainingLoader, ReportSync and CommentLoader already built; its nine
     * arguments reach the TaskSyncRepository constructor in the same order.
     */
    TaskSyncRepository provideTaskSyncRepository(app.task.TaskRepository tasksRepository,
            app.training.TrainingRepository trainingsRepository, app.engagement.FeedRepository cardInteractor,
            TrainingLoader trainingLoader, app.reports.ReportSync reportsInteractor,
            app.prefs.KeyValueStore keyValueStore, app.engagement.AnalyticsTracker engagementConfig,
            app.engagement.CardRepository cardEventsTracker, app.engagement.CommentLoader commentLoader) {
        return new TaskSyncRepository(tasksRepository, trainingsRepository, cardInteractor, trainingLoader,
                reportsInteractor, keyValueStore, engagementConfig, cardEventsTracker, commentLoader);
    }

    /**
     * Depends on the CommentLoader from newPlayerService, and is itself an input to
     * TaskSyncRepository, SearchInteractor and NotificationInteractor.
     */
    TrainingLoader provideTrainingLoader(app.training.TrainingRepository trainingsRepository,
            app.training.category.MelmeVioRepository quizzesRepository, app.report.ReportRepository cardsRepository,
            app.prefs.KeyValueStore keyValueStore, app.engagement.CardRepository cardEventsTracker,
            app.engagement.CommentLoader commentLoader) {
        return new TrainingLoader(trainingsRepository, quizzesRepository, cardsRepository, keyValueStore,
                cardEventsTracker, commentLoader);
    }
}
