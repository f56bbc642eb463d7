package app.di2;

import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.ShareGatewayImpl;
import app.engagement.ShareInteractor;
import app.engagement.TaskSyncRepository;
import app.engagement.TrainingLoader;

public class ServiceModule {
    app.engagement.CommentLoader newPlayerService(store.KeyValueStore keyValueStore,
            statistics.StatisticsRepository statisticsRepository, app.errors.ErrorCallback errorCallback) {
        return new app.engagement.CommentLoader(keyValueStore, statisticsRepository, errorCallback);
    }

    app.engagement.DuelGameRepository newTaskController(app.duel.data.DuelRepository duelRepository,
            app.gartevia.GarteViaRepository garteViaRepository,
            app.duels.DuelsStatsRepository duelsStatsRepository, duel.DuelGameRepositoryApi duelGameRepositoryApi,
            app.events.DeliveryPresenter deliveryPresenter, store.KeyValueStore keyValueStore) {
        return new app.engagement.DuelGameRepository(duelRepository, garteViaRepository, duelsStatsRepository,
                duelGameRepositoryApi, deliveryPresenter, keyValueStore);
    }

    app.engagement.ForwardingStudyStore newTaskRouter(app.events.DeliveryPresenter deliveryPresenter) {
        return new app.engagement.ForwardingStudyStore(deliveryPresenter);
    }

    app.engagement.CardInteractor provideCardInteractor(cards.CardsRepository cardsRepository,
            store.KeyValueStore keyValueStore, app.progress.ProgressRepository progressRepository,
            likes.LikesRepository likesRepository, app.errors.ErrorCallback errorCallback,
            favorites.FavoritesRepository favoritesRepository, app.engagement.CardEventsTracker cardEventsTracker,
            app.engagement.CommentLoader commentLoader) {
        return new app.engagement.CardInteractor(cardsRepository, keyValueStore, progressRepository, likesRepository,
                errorCallback, favoritesRepository, cardEventsTracker, commentLoader);
    }

    app.engagement.CommentsInteractor provideCommentsInteractor(
            notifications.NotificationsRepository notificationsRepository, app.errors.ErrorCallback errorCallback,
            store.KeyValueStore keyValueStore, comments.CommentsRepository commentsRepository,
            app.engagement.AnalyticsTracker analyticsTracker, notifications.NotificationsMapper notificationsMapper) {
        return new app.engagement.CommentsInteractor(notificationsRepository, errorCallback, keyValueStore,
                commentsRepository, analyticsTracker, notificationsMapper);
    }

    app.engagement.FeedInteractor provideFeedInteractor(app.engagement.AnalyticsTracker analyticsTracker,
            app.engagement.TaskFlowInteractor taskFlowInteractor, app.engagement.CommentsInteractor commentsInteractor,
            search.SearchInteractor searchInteractor, app.engagement.UserInteractor userInteractor,
            app.engagement.ForwardingStudyStore forwardingStudyStore, app.engagement.EngagementConfig engagementConfig) {
        return new app.engagement.FeedInteractorImpl(analyticsTracker, taskFlowInteractor, commentsInteractor,
                searchInteractor, userInteractor, forwardingStudyStore, engagementConfig);
    }

    app.engagement.TaskInteractor provideTaskInteractor(app.events.DeliveryPresenter deliveryPresenter,
            app.errors.ErrorCallback errorCallback, achievements.AchievementsRepository achievementsRepository,
            tasks.TasksRepository tasksRepository, app.progress.ProgressRepository progressRepository,
            app.engagement.DuelGameRepository duelGameRepository, TaskSyncRepository taskSyncRepository,
            TrainingLoader trainingLoader, app.engagement.CardInteractor cardInteractor,
            app.engagement.EngagementConfig engagementConfig, store.KeyValueStore keyValueStore) {
        return new app.engagement.TaskInteractor(deliveryPresenter, errorCallback, achievementsRepository,
                tasksRepository, progressRepository, duelGameRepository, taskSyncRepository, trainingLoader,
                cardInteractor, engagementConfig, keyValueStore);
    }

    app.engagement.TaskFlowInteractor provideTaskFlowInteractor(app.engagement.CommentLoader commentLoader,
            reporting.ReportsInteractor reportsInteractor, app.engagement.DuelInteractor duelInteractor,
            app.engagement.DuelGameRepository duelGameRepository, TaskSyncRepository taskSyncRepository,
            content.ContentInteractor contentInteractor, app.engagement.TaskInteractor taskInteractor) {
        return new app.engagement.TaskFlowInteractor(commentLoader, reportsInteractor, duelInteractor,
                duelGameRepository, taskSyncRepository, contentInteractor, taskInteractor);
    }

    app.engagement.UserInteractor provideUserInteractor(store.KeyValueStore keyValueStore,
            users.UsersRepository usersRepository, api.factory.AuthRepository authRepository,
            profile.repository.ProfileRepository profileRepository, app.errors.ErrorCallback errorCallback,
            app.events.DeliveryPresenter deliveryPresenter, device.DeviceInfo deviceInfo,
            push.PushTokenProvider pushTokenProvider, app.jobs.WorkScheduler workScheduler,
            bus.EventChannel<signals.AppSignal> eventChannel, bus.EventDispatcher eventDispatcher) {
        return new app.engagement.UserInteractor(keyValueStore, usersRepository, authRepository, profileRepository,
                errorCallback, deliveryPresenter, deviceInfo, pushTokenProvider, workScheduler, eventChannel,
                eventDispatcher);
    }

    // Binds the implementation to its interface type
    app.engagement.DuelInteractor provideDuelInteractor(app.engagement.DuelInteractorImpl duelInteractor) {
        return duelInteractor;
    }

    content.ContentInteractor provideContentInteractor(content.ContentInteractorImpl contentInteractor) {
        return contentInteractor;
    }

    search.SearchInteractor provideSearchInteractor(search.SearchInteractorImpl searchInteractor) {
        return searchInteractor;
    }

    rating.RatingInteractor provideRatingInteractor(rating.RatingInteractorImpl ratingInteractor) {
        return ratingInteractor;
    }

    reporting.ReportsInteractor provideReportsInteractor(cards.CardsRepository cardsRepository, ReportFactory factory,
            trainings.TrainingsRepository trainingsRepository, tasks.TasksRepository tasksRepository,
            reports.ReportsRepository reportsRepository, app.engagement.ForwardingStudyStore forwardingStudyStore,
            favorites.FavoritesRepository favoritesRepository) {
        return new reporting.ReportsInteractorImpl(cardsRepository, factory, trainingsRepository, tasksRepository,
                reportsRepository, forwardingStudyStore, favoritesRepository);
    }

    assignment.AssignmentInteractor provideAssignmentInteractor(trainings.TrainingsRepository trainingsRepository,
            app.duel.data.DuelRepository duelRepository, tasks.TasksRepository tasksRepository,
            app.engagement.CardInteractor cardInteractor, app.progress.ProgressRepository progressRepository,
            TaskSyncRepository taskSyncRepository, TrainingLoader trainingLoader,
            reporting.ReportsInteractor reportsInteractor, store.KeyValueStore keyValueStore) {
        return new assignment.AssignmentInteractorImpl(tasksRepository, progressRepository, duelRepository,
                trainingsRepository, cardInteractor, trainingLoader, taskSyncRepository, reportsInteractor,
                keyValueStore);
    }

    ShareInteractor provideShareInteractor(courses.CoursesRepository coursesRepository,
            catalog.CatalogRepository catalogRepository, app.engagement.EngagementConfig engagementConfig) {
        return new ShareGatewayImpl(coursesRepository, catalogRepository, engagementConfig);
    }

    TaskSyncRepository provideTaskSyncRepository(tasks.TasksRepository tasksRepository,
            trainings.TrainingsRepository trainingsRepository, app.engagement.CardInteractor cardInteractor,
            TrainingLoader trainingLoader, reporting.ReportsInteractor reportsInteractor,
            store.KeyValueStore keyValueStore, app.engagement.EngagementConfig engagementConfig,
            app.engagement.CardEventsTracker cardEventsTracker, app.engagement.CommentLoader commentLoader) {
        return new TaskSyncRepository(tasksRepository, trainingsRepository, cardInteractor, trainingLoader,
                reportsInteractor, keyValueStore, engagementConfig, cardEventsTracker, commentLoader);
    }

    TrainingLoader provideTrainingLoader(trainings.TrainingsRepository trainingsRepository,
            quizzes.QuizzesRepository quizzesRepository, cards.CardsRepository cardsRepository,
            store.KeyValueStore keyValueStore, app.engagement.CardEventsTracker cardEventsTracker,
            app.engagement.CommentLoader commentLoader) {
        return new TrainingLoader(trainingsRepository, quizzesRepository, cardsRepository, keyValueStore,
                cardEventsTracker, commentLoader);
    }
}
