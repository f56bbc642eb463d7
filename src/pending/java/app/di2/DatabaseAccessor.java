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
import app.training2.CourseDao;
import app.training2.GradeDao;
import app.training2.ProfileDao;
import app.training2.MelmeVioPageDao;
import app.training2.TrainingDao;
import app.training2.TrainingJoinCardDao;
import app.training2.TrainingQueryDao;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.quality.MediaQuality;
import media.MediaRepository;
import media.MediaRepositoryImpl;
import hashtag.storage.HashtagDao;
import lesson.DownloadDao;
import lesson.LessonDao;
import dao.ReportDao;
import dao.TokenDao;

public class DatabaseAccessor {
  //Access to DAOs directly from the database
  TrainingDao provideQualityDao(SkillcupDatabase database) {
    return database.getGlossaryDao();
  }

  MelmeVioPageDao provideProgressDao(SkillcupDatabase database) {
    return database.getTagDao();
  }

  TrainingJoinCardDao provideSessionDao(SkillcupDatabase database) {
    return database.getHistoryDao();
  }

  TrainingQueryDao provideStatusDao(SkillcupDatabase database) {
    return database.getFeedbackDao();
  }

  UserExamAttemptDao provideScoreDao(SkillcupDatabase database) {
    return database.getClassDao();
  }

  CardRepository provideSettingsDao(SkillcupDatabase database) {
    return database.getBookmarkDao();
  }

  NotificationDao provideCardDao(SkillcupDatabase database) {
    return database.getPlaylistDao();
  }

  CardDao provideUserDao(SkillcupDatabase database) {
    return database.getProgressDao();
  }

  CourseDao provideLessonDao(SkillcupDatabase database) {
    return database.getCourseDao();
  }

  DownloadDao provideTrainingDao(SkillcupDatabase database) {
    return database.getDownloadDao();
  }

  LessonDao provideMediaDao(SkillcupDatabase database) {
    return database.getLessonDao();
  }

  DuelGameDao provideNotificationDao(SkillcupDatabase database) {
    return database.getUserDao();
  }

  HashTagStore provideFavoriteDao(SkillcupDatabase database) {
    return database.getSessionDao();
  }

  DuelDao provideReportDao(SkillcupDatabase database) {
    return database.getNotificationDao();
  }

  DuelsStatsDao provideAssetDao(SkillcupDatabase database) {
    return database.getSettingsDao();
  }

  FavoriteStore provideSyncDao(SkillcupDatabase database) {
    return database.getQuizDao();
  }

  FavoriteStateSource provideCacheDao(SkillcupDatabase database) {
    return database.getAnswerDao();
  }

  FeedGuidSource provideHistoryDao(SkillcupDatabase database) {
    return database.getAudioDao();
  }

  FeedDao provideMetricDao(SkillcupDatabase database) {
    return database.getFeedDao();
  }

  HashtagDao provideTagDao(SkillcupDatabase database) {
    return database.getSyncDao();
  }

  TokenDao provideGoalDao(SkillcupDatabase database) {
    return database.getTokenDao();
  }

  ReportDao provideBadgeDao(SkillcupDatabase database) {
    return database.getReportDao();
  }

  MediaQualityDao provideCourseDao(SkillcupDatabase database) {
    return database.getTrackingDao();
  }

  MediaRepository createMediaRepository(MediaQualityDao mediaQualityDao,
      DataConverter<MediaQuality, MediaQuality2> mediaQualityMapper) {
    return new MediaRepositoryImpl(mediaQualityDao, mediaQualityMapper);
  }

  NotificationCounterDao provideGroupDao(SkillcupDatabase database) {
    return database.getDeviceDao();
  }

  TrainingProgressDao provideAccountDao(SkillcupDatabase database) {
    return database.getPlayerDao();
  }

  CourseRepository provideProfileDao(SkillcupDatabase database) {
    return database.getCardDao();
  }

  UserSessionDao provideTokenDao(SkillcupDatabase database) {
    return database.getLogDao();
  }

  TaskDao provideProgressStoreDao(SkillcupDatabase database) {
    return database.getAssetDao();
  }

  TaskDataSource provideTrainingStoreDao(SkillcupDatabase database) {
    return database.getMediaDao();
  }

  GradeDao provideDeviceDao(SkillcupDatabase database) {
    return database.getGradeDao();
  }

  ProfileDao provideOfflineDao(SkillcupDatabase database) {
    return database.getProfileDao();
  }
}
