package com.oblezo.data.persistent;

import androidx.room.RoomDatabase;

import app.favorite2.FavoriteStore;
import app.exam.db.UserExamAttemptDao;
import app.card.data.CardDao;
import dao.HistoryDao;
import app.mediaquality.MediaQualityDao;
import app.notification.cache.NotificationCounterDao;
import app.notification.cache.NotificationDao;
import dao.ReportsDao;
import dao.SettingsDao;
import dbutil.DatabaseUtil;
import downloads.CourseDao;
import downloads.DownloadDao;
import app.duel.DuelDao;
import app.duel.DuelGameDao;
import app.duel.DuelsStatsDao;
import app.duel.HashTagStore;
import app.favorite2.FavoriteStateSource;
import app.feed3.FeedDao;
import app.feed.query.FeedGuidSource;
import glossary.BookmarkDao;
import glossary.GlossaryDao;
import hashtag.storage.HashtagDao;
import app.progress.store.TrainingProgressDao;
import app.task2.TaskDao;
import taskdata.EventsDao;
import app.task2.TaskDataSource;
import app.training2.MelmeVioPageDao;
import app.training2.TrainingJoinCardDao;
import app.training2.TrainingQueryDao;
import user.UserDao;
import app.session.cache.UserSessionDao;

public abstract class SkillcupDatabase extends RoomDatabase {
	
	public abstract CardDao cardDao();

	public abstract GlossaryDao glossaryDao();

	public abstract DownloadDao downloadDao();

	public abstract CourseDao courseDao();

	public abstract DuelGameDao duelGameDao();
	public abstract HashTagStore hashTagStore();

	public abstract DuelDao duelDao();
	public abstract DuelsStatsDao duelsStatsDao();

	public abstract TrainingJoinCardDao trainingJoinCardDao();
	public abstract MelmeVioPageDao melmeVioPageDao();
	public abstract TrainingQueryDao trainingQueryDao();
	public abstract TrainingProgressDao trainingProgressDao();

	public abstract TaskDao taskDao();
	public abstract TaskDataSource taskDataSource();

	public abstract EventsDao eventsDao();
	public abstract UserSessionDao userSessionDao();

	public abstract UserExamAttemptDao userExamAttemptDao();

	public abstract FavoriteStore favoriteStore();
	public abstract FavoriteStateSource favoriteStateSource();

	public abstract FeedDao feedDao();
	public abstract FeedGuidSource feedGuidSource();
	public abstract MediaQualityDao mediaQualityDao();

	public abstract BookmarkDao bookmarkDao();

	public abstract HistoryDao historyDao();

	public abstract SettingsDao settingsDao();

	public abstract ReportsDao reportsDao();

	public abstract NotificationDao notificationDao();
	public abstract NotificationCounterDao notificationCounterDao();

	public abstract HashtagDao hashtagDao();

	public abstract UserDao userDao();

	public abstract DatabaseUtil databaseUtil();

}
