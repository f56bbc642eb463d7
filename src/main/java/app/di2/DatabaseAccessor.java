/*
 * Accessor methods that hand out data-access objects from a SkillcupDatabase. Each provide method
 * forwards to one accessor on the database and adds no caching, so any sharing of DAO instances is
 * up to SkillcupDatabase. The DAO provider classes call these methods and null-check what they get
 * back. createMediaRepository is the one method that builds an object itself: it combines the
 * MediaQualityDao with a converter from MediaQuality to MediaQuality2.
 */
package app.di2;

import app.card.data.CardDao;
import app.card.data.CardRepository;
import app.common.DataConverter;
import app.course.repository.CourseRepository;
import app.duel.DuelDao;
import app.duel.DuelGameDao;
import app.duel.DuelsStatsDao;
import app.duel.HashTagStore;
import app.exam.db.UserExamAttemptDao;
import app.favorite2.FavoriteStateSource;
import app.favorite2.FavoriteStore;
import app.feed.query.FeedGuidSource;
import app.feed3.FeedDao;
import app.mediaquality.MediaQuality2;
import app.mediaquality.MediaQualityDao;
import app.notification.cache.NotificationCounterDao;
import app.notification.cache.NotificationDao;
import app.progress.store.TrainingProgressDao;
import app.session.cache.UserSessionDao;
import app.task2.TaskDao;
import app.task2.TaskDataSource;
import app.training2.CategoryTrainingLinkDao;
import likes.LikeStateDao;
import duelhashtag.DuelHashtagDao;
import app.training2.MelmeVioPageDao;
import app.training2.TrainingDao;
import app.training2.TrainingJoinCardDao;
import app.training2.TrainingQueryDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.quality.MediaQuality;
import app.media.MediaPersistentStore;
import hashtag.storage.HashtagDao;
import app.comments2.CommentDao;
import app.comments2.CommentsStatisticsDao;
import likes.LikeDao;

/**
 * The methods are package-private, so only classes in app.di2, such as the DAO providers, can call
 * them.
 */
public class DatabaseAccessor {
  //Access to DAOs directly from the database
  TrainingDao provideQualityDao(SkillcupDatabase database) {
    return database.trainingDao();
  }

  MelmeVioPageDao provideProgressDao(SkillcupDatabase database) {
    return database.melmeVioPageDao();
  }

  TrainingJoinCardDao provideSessionDao(SkillcupDatabase database) {
    return database.trainingJoinCardDao();
  }

  TrainingQueryDao provideStatusDao(SkillcupDatabase database) {
    return database.trainingQueryDao();
  }

  UserExamAttemptDao provideScoreDao(SkillcupDatabase database) {
    return database.userExamAttemptDao();
  }

  /**
   * Typed as CardRepository but taken from cardListDao(), so callers reach the card-list accessor
   * through the repository type.
   */
  CardRepository provideSettingsDao(SkillcupDatabase database) {
    return database.cardListDao();
  }

  NotificationDao provideCardDao(SkillcupDatabase database) {
    return database.notificationDao();
  }

  CardDao provideUserDao(SkillcupDatabase database) {
    return database.cardDao();
  }

  CategoryTrainingLinkDao provideLessonDao(SkillcupDatabase database) {
    return database.categoryJoinTrainingDao();
  }

  TrainingDao provideTrainingDao(SkillcupDatabase database) {
    return database.trainingDao();
  }

  CommentDao provideMediaDao(SkillcupDatabase database) {
    return database.commentDao();
  }

  DuelGameDao provideNotificationDao(SkillcupDatabase database) {
    return database.duelGameDao();
  }

  HashTagStore provideFavoriteDao(SkillcupDatabase database) {
    return database.garteViaDao();
  }

  DuelDao provideReportDao(SkillcupDatabase database) {
    return database.duelDao();
  }

  DuelsStatsDao provideAssetDao(SkillcupDatabase database) {
    return database.duelsStatsDao();
  }

  FavoriteStore provideSyncDao(SkillcupDatabase database) {
    return database.favoriteStore();
  }

  FavoriteStateSource provideCacheDao(SkillcupDatabase database) {
    return database.favoriteStateSource();
  }

  FeedGuidSource provideHistoryDao(SkillcupDatabase database) {
    return database.feedGuidSource();
  }

  FeedDao provideMetricDao(SkillcupDatabase database) {
    return database.feedDao();
  }

  HashtagDao provideTagDao(SkillcupDatabase database) {
    return database.hashtagDao();
  }

  LikeDao provideGoalDao(SkillcupDatabase database) {
    return database.likeDao();
  }

  CommentsStatisticsDao provideBadgeDao(SkillcupDatabase database) {
    return database.commentsStatisticsDao();
  }

  MediaQualityDao provideCourseDao(SkillcupDatabase database) {
    return database.mediaQualityDao();
  }

  /**
   * Unlike the other methods, it does not take the database. It needs the MediaQualityDao, as
   * returned by provideCourseDao, plus a MediaQuality-to-MediaQuality2 converter, and it returns a
   * new MediaPersistentStore on every call.
   */
  MediaPersistentStore createMediaRepository(MediaQualityDao mediaQualityDao,
      DataConverter<MediaQuality, MediaQuality2> mediaQualityMapper) {
    return new MediaPersistentStore(mediaQualityDao, mediaQualityMapper);
  }

  NotificationCounterDao provideGroupDao(SkillcupDatabase database) {
    return database.notificationCounterDao();
  }

  TrainingProgressDao provideAccountDao(SkillcupDatabase database) {
    return database.trainingProgressDao();
  }

  /**
   * Typed as CourseRepository but read from reportDao(); callers see only the CourseRepository
   * type.
   */
  CourseRepository provideProfileDao(SkillcupDatabase database) {
    return database.reportDao();
  }

  UserSessionDao provideTokenDao(SkillcupDatabase database) {
    return database.userSessionDao();
  }

  /**
   * DatabaseDaoProvider calls this to obtain the TaskDao and wraps the result in a null check.
   */
  TaskDao provideProgressStoreDao(SkillcupDatabase database) {
    return database.taskDao();
  }

  /**
   * DatabaseQueryProvider uses this for the TaskDataSource binding.
   */
  TaskDataSource provideTrainingStoreDao(SkillcupDatabase database) {
    return database.taskDataSource();
  }

  /**
   * DatabaseStoreProvider uses this for the LikeStateDao binding.
   */
  LikeStateDao provideDeviceDao(SkillcupDatabase database) {
    return database.likeStateDao();
  }

  /**
   * OfflineDaoProvider uses this for the DuelHashtagDao binding.
   */
  DuelHashtagDao provideOfflineDao(SkillcupDatabase database) {
    return database.duelHashtagDao();
  }
}
