/*
 * Declares the app's persistent store as a set of abstract accessors, one per data-access type for
 * cards, trainings, duels, tasks, favorites, feed, likes, notifications, hashtags and comments. An
 * implementing subclass supplies every method, and callers fetch the object they need from it.
 * Several types can be reached under two accessor names.
 */
package com.oblezo.data.persistent;

import androidx.room.RoomDatabase;

import app.favorite2.FavoriteStore;
import app.exam.db.UserExamAttemptDao;
import app.card.data.CardDao;
import app.mediaquality.MediaQualityDao;
import app.notification.cache.NotificationCounterDao;
import app.notification.cache.NotificationDao;
import app.course.repository.CourseRepository;
import app.comments2.CommentDao;
import app.comments2.CommentsStatisticsDao;
import duelhashtag.DuelHashtagDao;
import app.duel.DuelDao;
import app.duel.DuelGameDao;
import app.duel.DuelsStatsDao;
import app.duel.HashTagStore;
import app.favorite2.FavoriteStateSource;
import app.feed3.FeedDao;
import app.feed.query.FeedGuidSource;
import app.card.data.CardRepository;
import app.training2.TrainingDao;
import hashtag.storage.HashtagDao;
import app.progress.store.TrainingProgressDao;
import app.task2.TaskDao;
import app.task2.TaskDataSource;
import app.training2.MelmeVioPageDao;
import app.training2.TrainingJoinCardDao;
import app.training2.TrainingQueryDao;
import app.session.cache.UserSessionDao;
import likes.LikeDao;
import likes.LikeStateDao;
import app.training2.CategoryTrainingLinkDao;
import app.training2.MelmeVioDao;
import app.training2.MelmeVioPageKeysDao;

/**
 * Abstract, so it is never instantiated directly; the concrete subclass that extends it provides
 * all the accessor bodies.
 */
public abstract class SkillcupDatabase extends androidx.room.j0_2 {
	
	public abstract CardDao cardDao();

	public abstract TrainingDao trainingDao();

	/**
	 * trainingListDao and melmeVioPageDao both return MelmeVioPageDao, and trainingPagingDao and
	 * trainingQueryDao both return TrainingQueryDao.
	 */
	public abstract MelmeVioPageDao trainingListDao();

	public abstract TrainingQueryDao trainingPagingDao();

	public abstract DuelGameDao duelGameDao();
	/**
	 * Returns HashTagStore, a type separate from the ones returned by duelHashtagDao and
	 * hashtagDao.
	 */
	public abstract HashTagStore garteViaDao();
	public abstract DuelHashtagDao duelHashtagDao();

	public abstract DuelDao duelDao();
	public abstract DuelsStatsDao duelsStatsDao();

	public abstract TrainingJoinCardDao trainingJoinCardDao();
	public abstract MelmeVioPageDao melmeVioPageDao();
	public abstract TrainingQueryDao trainingQueryDao();
	public abstract TrainingProgressDao trainingProgressDao();

	public abstract TaskDao taskDao();
	/**
	 * taskDataSource and taskStateDao share the TaskDataSource return type.
	 */
	public abstract TaskDataSource taskDataSource();

	public abstract TaskDataSource taskStateDao();
	public abstract UserSessionDao userSessionDao();

	public abstract UserExamAttemptDao userExamAttemptDao();

	/**
	 * By return type, favoriteStore pairs with favoriteDao, and favoriteStateSource pairs with
	 * favoriteStateDao.
	 */
	public abstract FavoriteStore favoriteStore();
	public abstract FavoriteStateSource favoriteStateSource();
	public abstract FavoriteStore favoriteDao();
	public abstract FavoriteStateSource favoriteStateDao();

	public abstract FeedDao feedDao();
	public abstract FeedGuidSource feedGuidSource();
	public abstract MediaQualityDao mediaQualityDao();

	public abstract CardRepository cardListDao();

	public abstract CategoryTrainingLinkDao categoryJoinTrainingDao();
	public abstract MelmeVioDao melmeVioDao();
	public abstract MelmeVioPageKeysDao melmeVioPageKeyDao();

	public abstract LikeDao likeDao();
	public abstract LikeStateDao likeStateDao();

	public abstract CourseRepository reportDao();

	public abstract NotificationDao notificationDao();
	public abstract NotificationCounterDao notificationCounterDao();

	public abstract HashtagDao hashtagDao();

	public abstract CommentDao commentDao();

	public abstract CommentsStatisticsDao commentsStatisticsDao();

}
