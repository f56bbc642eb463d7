/*
 * Implements a Room database over 26 SQLite tables. It creates and drops the schema, and on open
 * it checks that each existing table has the expected columns, keys, indices and foreign keys. It
 * can also empty every table on request, and it hands out accessor objects that each take this
 * database in their constructor. Accessors are built lazily in getters that cache them in volatile
 * fields and lock on the database instance, and five alias methods route to those getters so each
 * alias shares one cached object. The nested SchemaDelegate holds the create, drop, open and
 * validation steps, and createOpenHelper passes it, with a version number and an identity string,
 * into RoomOpenHelper. The same 26 table names recur in clearAllTables, createInvalidationTracker
 * and the drop, create and validation methods, so any table change must touch all of them.
 */
package com.oblezo.data.persistent;

import android.os.Build;

import androidx.room.j0_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.k0_2;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.card.data.CardDao;
import app.card.data.CardDaoImpl;
import app.comments2.CommentDao;
import app.comments2.CommentDaoImpl;
import app.comments2.CommentsStatisticsDao;
import app.comments2.CommentsStatisticsDaoImpl;
import duelhashtag.DuelHashtagDao;
import duelhashtag.DuelHashtagDao_Impl;
import app.duel.DuelDao;
import app.duel.DuelDaoImpl;
import app.duel.DuelGameDao;
import app.duel.DuelGameDaoImpl;
import app.duel.HashTagStoreImpl;
import app.duel.DuelsStatsDao;
import duels.DuelsStatsDao_Impl;
import app.exam.db.UserExamAttemptDao;
import app.exam.db.UserExamAttemptDaoImpl;
import app.feed3.FeedDao;
import app.feed3.FeedDaoImpl;
import hashtag.storage.HashtagDao;
import hashtag.storage.HashtagDaoImpl;
import likes.LikeDao;
import likes.LikeDao_Impl;
import likes.LikeStateDao;
import likes.LikeStateDao_Impl;
import app.notification.cache.NotificationCounterDao;
import app.notification.cache.NotificationCounterDaoImpl;
import app.notification.cache.NotificationDao;
import app.notification.cache.NotificationDaoImpl;
import app.progress.store.TrainingProgressDao;
import app.progress.store.TrainingProgressDaoImpl;
import app.mediaquality.MediaQualityDao;
import app.mediaquality.MediaQualityDaoImpl;
import app.course.repository.CourseRepository;
import app.course.repository.ReportDaoImpl;
import app.session.cache.UserSessionDao;
import app.session.cache.UserSessionDaoImpl;
import app.task2.TaskDao;
import app.task2.TaskDaoImpl;
import app.training2.CategoryTrainingLinkDao;
import app.training2.CategoryTrainingLinkDaoImpl;
import app.training2.MelmeVioDao;
import app.training2.MelmeVioDaoImpl;
import app.training2.MelmeVioPageKeysDao;
import app.training2.MelmeVioPageKeysDaoImpl;
import app.training2.TrainingDao;
import app.training2.TrainingDaoImpl;
import app.training2.TrainingJoinCardDao;
import app.training2.TrainingJoinCardDaoImpl;

import app.card.data.CardRepository;
import app.card.data.TrainingCardDaoImpl;
import app.duel.HashTagStore;
import app.favorite2.FavoriteDaoImpl;
import app.favorite2.FavoriteStateRoomSource;
import app.favorite2.FavoriteStateSource;
import app.favorite2.FavoriteStore;
import app.feed.query.FeedGuidSource;
import app.feed.query.RoomFeedGuidSource;
import app.task2.TaskDaoImpl2;
import app.task2.TaskDataSource;
import app.training2.MelmeVioPageDao;
import app.training2.TrainingDaoImpl2;
import app.training2.TrainingDaoImpl3;
import app.training2.TrainingQueryDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of SkillcupDatabase. Every accessor it overrides returns an object cached on
 * this instance and bound to it, so callers obtain accessors through these getters rather than
 * building their own.
 */
public final class SkillcupDatabase_Impl extends SkillcupDatabase {
    /**
     * Each field below starts null and is assigned at most once, inside the synchronized block of
     * its getter. Being volatile, the unlocked first read in the getter sees either null or a
     * fully constructed object. Several field names differ from the types they hold (garteViaDao
     * holds a HashTagStore), so find a field through its getter rather than by its name.
     */
    private volatile CardDao cardDao;
    private volatile FeedDao feedDao;
    private volatile CommentDao commentDao;
    /**
     * Holds a CourseRepository built as ReportDaoImpl, reached through reportDao().
     */
    private volatile CourseRepository reportDao;
    private volatile TrainingDao trainingDao;
    private volatile MelmeVioDao melmeVioDao;
    /**
     * Shared by favoriteDao() and its alias favoriteStore(), so both return one FavoriteDaoImpl.
     */
    private volatile FavoriteStore favoriteDao;
    /**
     * Shared by favoriteStateDao() and its alias favoriteStateSource(), so both return one
     * FavoriteStateRoomSource.
     */
    private volatile FavoriteStateSource favoriteStateDao;
    private volatile DuelDao duelDao;
    private volatile DuelGameDao duelGameDao;
    /**
     * Built as HashTagStoreImpl by garteViaDao(); it is a different object from hashtagDao and
     * duelHashtagDao.
     */
    private volatile HashTagStore garteViaDao;
    private volatile DuelsStatsDao duelsStatsDao;
    private volatile NotificationDao notificationDao;
    private volatile TaskDao taskDao;
    /**
     * Holds a TaskDaoImpl2 returned by both taskStateDao() and taskDataSource(). It is separate
     * from taskDao, which holds a TaskDaoImpl.
     */
    private volatile TaskDataSource taskStateDao;
    private volatile LikeDao likeDao;
    private volatile LikeStateDao likeStateDao;
    private volatile CategoryTrainingLinkDao categoryJoinTrainingDao;
    /**
     * Holds a TrainingDaoImpl2 typed as MelmeVioPageDao, returned by trainingListDao() and by
     * melmeVioPageDao().
     */
    private volatile MelmeVioPageDao trainingListDao;
    /**
     * Holds a TrainingDaoImpl3 typed as TrainingQueryDao, returned by trainingPagingDao() and by
     * trainingQueryDao().
     */
    private volatile TrainingQueryDao trainingPagingDao;
    private volatile MediaQualityDao mediaQualityDao;
    private volatile HashtagDao hashtagDao;
    private volatile TrainingProgressDao trainingProgressDao;
    private volatile NotificationCounterDao notificationCounterDao;
    /**
     * Holds a CardRepository built as TrainingCardDaoImpl; it is separate from cardDao, which
     * holds a CardDaoImpl.
     */
    private volatile CardRepository cardListDao;
    private volatile TrainingJoinCardDao trainingJoinCardDao;
    private volatile DuelHashtagDao duelHashtagDao;
    private volatile UserExamAttemptDao userExamAttemptDao;
    private volatile MelmeVioPageKeysDao melmeVioPageKeyDao;
    private volatile CommentsStatisticsDao commentsStatisticsDao;
    private volatile UserSessionDao userSessionDao;
    /**
     * Served only by feedGuidSource(). Unlike the favourite and task sources, it has no second
     * accessor name.
     */
    private volatile FeedGuidSource feedGuidSource;

    /**
     * Lazily builds CategoryTrainingLinkDaoImpl over this database and returns that same object on
     * every later call. The same pattern repeats in every getter below: a lock-free read for the
     * common case, then a re-check under a lock, so two threads racing on the first call end up
     * with one instance. All getters lock on this same object, so first-time construction of
     * different accessors is serialized.
     */
    @Override
    public CategoryTrainingLinkDao categoryJoinTrainingDao() {
        // Fast path: once the field is set, no lock is taken. Because the field is volatile, a
        // non-null value read here refers to a fully constructed object.
        if (this.categoryJoinTrainingDao != null) {
            return this.categoryJoinTrainingDao;
        }
        // Locks on the database itself. Within this class only the accessor getters use this
        // monitor; clearAllTables and the schema steps do not.
        synchronized (this) {
            // Re-check under the lock. A thread that waited here while another thread built the
            // object finds it set and skips construction. Without this second test, two threads
            // that both saw null above would each build an instance, and callers could hold
            // different objects.
            if (this.categoryJoinTrainingDao == null) {
                this.categoryJoinTrainingDao = new CategoryTrainingLinkDaoImpl(this);
            }
        }
        // Reads the field again instead of keeping a local. This works because the field is
        // non-null by now and nothing in this class resets it.
        return this.categoryJoinTrainingDao;
    }

    /**
     * Builds CardDaoImpl on first call. Its converter list is registered under the CardDao key in
     * getRequiredTypeConverters, so that key must stay the type this method returns.
     */
    @Override
    public CardDao cardDao() {
        if (this.cardDao != null) {
            return this.cardDao;
        }
        synchronized (this) {
            if (this.cardDao == null) {
                this.cardDao = new CardDaoImpl(this);
            }
        }
        return this.cardDao;
    }

    /**
     * Builds CommentsStatisticsDaoImpl; getRequiredTypeConverters keys its converter list by
     * CommentsStatisticsDao.
     */
    @Override
    public CommentsStatisticsDao commentsStatisticsDao() {
        if (this.commentsStatisticsDao != null) {
            return this.commentsStatisticsDao;
        }
        synchronized (this) {
            if (this.commentsStatisticsDao == null) {
                this.commentsStatisticsDao = new CommentsStatisticsDaoImpl(this);
            }
        }
        return this.commentsStatisticsDao;
    }

    /**
     * Builds CommentDaoImpl, keyed by CommentDao in the converter map. It is separate from the
     * object commentsStatisticsDao() returns.
     */
    @Override
    public CommentDao commentDao() {
        if (this.commentDao != null) {
            return this.commentDao;
        }
        synchronized (this) {
            if (this.commentDao == null) {
                this.commentDao = new CommentDaoImpl(this);
            }
        }
        return this.commentDao;
    }

    /**
     * Builds DuelGameDaoImpl once and caches it; it is a separate object from duelDao() and
     * duelsStatsDao().
     */
    @Override
    public DuelGameDao duelGameDao() {
        if (this.duelGameDao != null) {
            return this.duelGameDao;
        }
        synchronized (this) {
            if (this.duelGameDao == null) {
                this.duelGameDao = new DuelGameDaoImpl(this);
            }
        }
        return this.duelGameDao;
    }

    /**
     * Despite the method name, returns a HashTagStore built as HashTagStoreImpl, and the converter
     * map keys it by HashTagStore.
     */
    @Override
    public HashTagStore garteViaDao() {
        if (this.garteViaDao != null) {
            return this.garteViaDao;
        }
        synchronized (this) {
            if (this.garteViaDao == null) {
                this.garteViaDao = new HashTagStoreImpl(this);
            }
        }
        return this.garteViaDao;
    }

    /**
     * Builds DuelDaoImpl once; its converter list is keyed by DuelDao.
     */
    @Override
    public DuelDao duelDao() {
        if (this.duelDao != null) {
            return this.duelDao;
        }
        synchronized (this) {
            if (this.duelDao == null) {
                this.duelDao = new DuelDaoImpl(this);
            }
        }
        return this.duelDao;
    }

    /**
     * Builds DuelsStatsDao_Impl. Its class name ends in "_Impl" rather than "Impl", as do the duel
     * hashtag and like implementations, so search both spellings when tracing an accessor.
     */
    @Override
    public DuelsStatsDao duelsStatsDao() {
        if (this.duelsStatsDao != null) {
            return this.duelsStatsDao;
        }
        synchronized (this) {
            if (this.duelsStatsDao == null) {
                this.duelsStatsDao = new DuelsStatsDao_Impl(this);
            }
        }
        return this.duelsStatsDao;
    }

    /**
     * Builds FavoriteDaoImpl, returned as FavoriteStore; favoriteStore() returns this same
     * instance.
     */
    @Override
    public FavoriteStore favoriteDao() {
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            if (this.favoriteDao == null) {
                this.favoriteDao = new FavoriteDaoImpl(this);
            }
        }
        return this.favoriteDao;
    }

    /**
     * Builds FavoriteStateRoomSource. Its converter entry comes from getDependencies() rather than
     * getRequiredConverters().
     */
    @Override
    public FavoriteStateSource favoriteStateDao() {
        if (this.favoriteStateDao != null) {
            return this.favoriteStateDao;
        }
        synchronized (this) {
            if (this.favoriteStateDao == null) {
                this.favoriteStateDao = new FavoriteStateRoomSource(this);
            }
        }
        return this.favoriteStateDao;
    }

    /**
     * Builds HashtagDaoImpl. Three hashtag-related accessors exist (this one, garteViaDao() and
     * duelHashtagDao()), and each caches a different class.
     */
    @Override
    public HashtagDao hashtagDao() {
        if (this.hashtagDao != null) {
            return this.hashtagDao;
        }
        synchronized (this) {
            if (this.hashtagDao == null) {
                this.hashtagDao = new HashtagDaoImpl(this);
            }
        }
        return this.hashtagDao;
    }

    /**
     * Builds FeedDaoImpl; the object from feedGuidSource() is a separate instance of another
     * class.
     */
    @Override
    public FeedDao feedDao() {
        if (this.feedDao != null) {
            return this.feedDao;
        }
        synchronized (this) {
            if (this.feedDao == null) {
                this.feedDao = new FeedDaoImpl(this);
            }
        }
        return this.feedDao;
    }

    /**
     * Builds DuelHashtagDao_Impl, keyed by DuelHashtagDao in the converter map.
     */
    @Override
    public DuelHashtagDao duelHashtagDao() {
        if (this.duelHashtagDao != null) {
            return this.duelHashtagDao;
        }
        synchronized (this) {
            if (this.duelHashtagDao == null) {
                this.duelHashtagDao = new DuelHashtagDao_Impl(this);
            }
        }
        return this.duelHashtagDao;
    }

    /**
     * Builds LikeDao_Impl once; its converter list is keyed by LikeDao.
     */
    @Override
    public LikeDao likeDao() {
        if (this.likeDao != null) {
            return this.likeDao;
        }
        synchronized (this) {
            if (this.likeDao == null) {
                this.likeDao = new LikeDao_Impl(this);
            }
        }
        return this.likeDao;
    }

    /**
     * Builds LikeStateDao_Impl, which is cached apart from likeDao() even though both are
     * like-related.
     */
    @Override
    public LikeStateDao likeStateDao() {
        if (this.likeStateDao != null) {
            return this.likeStateDao;
        }
        synchronized (this) {
            if (this.likeStateDao == null) {
                this.likeStateDao = new LikeStateDao_Impl(this);
            }
        }
        return this.likeStateDao;
    }

    /**
     * Builds MediaQualityDaoImpl. Its converter entry is taken from emptyClassList() instead of
     * getRequiredConverters().
     */
    @Override
    public MediaQualityDao mediaQualityDao() {
        if (this.mediaQualityDao != null) {
            return this.mediaQualityDao;
        }
        synchronized (this) {
            if (this.mediaQualityDao == null) {
                this.mediaQualityDao = new MediaQualityDaoImpl(this);
            }
        }
        return this.mediaQualityDao;
    }

    /**
     * Builds NotificationCounterDaoImpl, separate from the object notificationDao() caches.
     */
    @Override
    public NotificationCounterDao notificationCounterDao() {
        if (this.notificationCounterDao != null) {
            return this.notificationCounterDao;
        }
        synchronized (this) {
            if (this.notificationCounterDao == null) {
                this.notificationCounterDao = new NotificationCounterDaoImpl(this);
            }
        }
        return this.notificationCounterDao;
    }

    /**
     * Builds NotificationDaoImpl once; its converter list is keyed by NotificationDao.
     */
    @Override
    public NotificationDao notificationDao() {
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new NotificationDaoImpl(this);
            }
        }
        return this.notificationDao;
    }

    /**
     * Returns a CourseRepository built as ReportDaoImpl, and the converter map keys it by
     * CourseRepository, not by the implementation name.
     */
    @Override
    public CourseRepository reportDao() {
        if (this.reportDao != null) {
            return this.reportDao;
        }
        synchronized (this) {
            if (this.reportDao == null) {
                this.reportDao = new ReportDaoImpl(this);
            }
        }
        return this.reportDao;
    }

    /**
     * Builds TaskDaoImpl2 typed as TaskDataSource; taskDataSource() returns this same object.
     */
    @Override
    public TaskDataSource taskStateDao() {
        if (this.taskStateDao != null) {
            return this.taskStateDao;
        }
        synchronized (this) {
            if (this.taskStateDao == null) {
                this.taskStateDao = new TaskDaoImpl2(this);
            }
        }
        return this.taskStateDao;
    }

    /**
     * Builds TaskDaoImpl, a different class and instance from the one taskStateDao() returns.
     */
    @Override
    public TaskDao taskDao() {
        if (this.taskDao != null) {
            return this.taskDao;
        }
        synchronized (this) {
            if (this.taskDao == null) {
                this.taskDao = new TaskDaoImpl(this);
            }
        }
        return this.taskDao;
    }

    /**
     * Builds TrainingDaoImpl. The three training accessors (this one, trainingListDao() and
     * trainingPagingDao()) each cache a different class.
     */
    @Override
    public TrainingDao trainingDao() {
        if (this.trainingDao != null) {
            return this.trainingDao;
        }
        synchronized (this) {
            if (this.trainingDao == null) {
                this.trainingDao = new TrainingDaoImpl(this);
            }
        }
        return this.trainingDao;
    }

    /**
     * Builds TrainingCardDaoImpl typed as CardRepository. Its converter list comes from
     * requiredConverters(), a differently named method from the other implementations.
     */
    @Override
    public CardRepository cardListDao() {
        if (this.cardListDao != null) {
            return this.cardListDao;
        }
        synchronized (this) {
            if (this.cardListDao == null) {
                this.cardListDao = new TrainingCardDaoImpl(this);
            }
        }
        return this.cardListDao;
    }

    /**
     * Builds MelmeVioDaoImpl once; its converter list is keyed by MelmeVioDao.
     */
    @Override
    public MelmeVioDao melmeVioDao() {
        if (this.melmeVioDao != null) {
            return this.melmeVioDao;
        }
        synchronized (this) {
            if (this.melmeVioDao == null) {
                this.melmeVioDao = new MelmeVioDaoImpl(this);
            }
        }
        return this.melmeVioDao;
    }

    /**
     * Builds MelmeVioPageKeysDaoImpl, cached in melmeVioPageKeyDao.
     */
    @Override
    public MelmeVioPageKeysDao melmeVioPageKeyDao() {
        if (this.melmeVioPageKeyDao != null) {
            return this.melmeVioPageKeyDao;
        }
        synchronized (this) {
            if (this.melmeVioPageKeyDao == null) {
                this.melmeVioPageKeyDao = new MelmeVioPageKeysDaoImpl(this);
            }
        }
        return this.melmeVioPageKeyDao;
    }

    /**
     * Builds TrainingDaoImpl3 typed as TrainingQueryDao; trainingQueryDao() returns this same
     * object.
     */
    @Override
    public TrainingQueryDao trainingPagingDao() {
        if (this.trainingPagingDao != null) {
            return this.trainingPagingDao;
        }
        synchronized (this) {
            if (this.trainingPagingDao == null) {
                this.trainingPagingDao = new TrainingDaoImpl3(this);
            }
        }
        return this.trainingPagingDao;
    }

    /**
     * Builds TrainingJoinCardDaoImpl once; its converter list is keyed by TrainingJoinCardDao.
     */
    @Override
    public TrainingJoinCardDao trainingJoinCardDao() {
        if (this.trainingJoinCardDao != null) {
            return this.trainingJoinCardDao;
        }
        synchronized (this) {
            if (this.trainingJoinCardDao == null) {
                this.trainingJoinCardDao = new TrainingJoinCardDaoImpl(this);
            }
        }
        return this.trainingJoinCardDao;
    }

    /**
     * Builds TrainingDaoImpl2 typed as MelmeVioPageDao; melmeVioPageDao() returns this same
     * object.
     */
    @Override
    public MelmeVioPageDao trainingListDao() {
        if (this.trainingListDao != null) {
            return this.trainingListDao;
        }
        synchronized (this) {
            if (this.trainingListDao == null) {
                this.trainingListDao = new TrainingDaoImpl2(this);
            }
        }
        return this.trainingListDao;
    }

    /**
     * Builds TrainingProgressDaoImpl once; its converter list is keyed by TrainingProgressDao.
     */
    @Override
    public TrainingProgressDao trainingProgressDao() {
        if (this.trainingProgressDao != null) {
            return this.trainingProgressDao;
        }
        synchronized (this) {
            if (this.trainingProgressDao == null) {
                this.trainingProgressDao = new TrainingProgressDaoImpl(this);
            }
        }
        return this.trainingProgressDao;
    }

    /**
     * Builds UserExamAttemptDaoImpl once; its converter list is keyed by UserExamAttemptDao.
     */
    @Override
    public UserExamAttemptDao userExamAttemptDao() {
        if (this.userExamAttemptDao != null) {
            return this.userExamAttemptDao;
        }
        synchronized (this) {
            if (this.userExamAttemptDao == null) {
                this.userExamAttemptDao = new UserExamAttemptDaoImpl(this);
            }
        }
        return this.userExamAttemptDao;
    }

    /**
     * Builds UserSessionDaoImpl once; its converter list is keyed by UserSessionDao.
     */
    @Override
    public UserSessionDao userSessionDao() {
        if (this.userSessionDao != null) {
            return this.userSessionDao;
        }
        synchronized (this) {
            if (this.userSessionDao == null) {
                this.userSessionDao = new UserSessionDaoImpl(this);
            }
        }
        return this.userSessionDao;
    }

    /**
     * Alias with no field of its own. It goes through trainingListDao(), so both names share one
     * TrainingDaoImpl2 built under the same lock.
     */
    @Override
    public MelmeVioPageDao melmeVioPageDao() {
        return trainingListDao();
    }

    /**
     * Alias for trainingPagingDao(); both return the one cached TrainingDaoImpl3.
     */
    @Override
    public TrainingQueryDao trainingQueryDao() {
        return trainingPagingDao();
    }

    /**
     * Alias for taskStateDao(); both return the one cached TaskDaoImpl2.
     */
    @Override
    public TaskDataSource taskDataSource() {
        return taskStateDao();
    }

    /**
     * Alias for favoriteDao(); both return the one cached FavoriteDaoImpl.
     */
    @Override
    public FavoriteStore favoriteStore() {
        return favoriteDao();
    }

    /**
     * Alias for favoriteStateDao(); both return the one cached FavoriteStateRoomSource.
     */
    @Override
    public FavoriteStateSource favoriteStateSource() {
        return favoriteStateDao();
    }

    /**
     * Same lazy, double-checked pattern as the other getters; it builds RoomFeedGuidSource over
     * this database.
     */
    @Override
    public FeedGuidSource feedGuidSource() {
        if (this.feedGuidSource != null) {
            return this.feedGuidSource;
        }
        synchronized (this) {
            if (this.feedGuidSource == null) {
                this.feedGuidSource = new RoomFeedGuidSource(this);
            }
        }
        return this.feedGuidSource;
    }

    /**
     * Deletes every row from all 26 entity tables but leaves room_master_table, so the stored
     * identity row survives a clear. The DELETE statements run between e() and E(), and the
     * cleanup in finally runs whether or not they succeed.
     */
    @Override
    public void clearAllTables() {
        super.c();
        // The handle is kept in a local so that the body and the finally block issue their
        // statements on the same object.
        e1.g_2 writableDatabase = super.n().A0();
        // Chooses how foreign keys are handled. With SDK_INT 19, foreign_keys is set FALSE before
        // e() and set TRUE again in finally after j(). With SDK_INT 26, defer_foreign_keys is set
        // TRUE after e(), and no matching reset is issued here.
        boolean supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!supportsDeferForeignKeys) {
                writableDatabase.P("PRAGMA foreign_keys = FALSE");
            }
            super.e();
            if (supportsDeferForeignKeys) {
                writableDatabase.P("PRAGMA defer_foreign_keys = TRUE");
            }
            // Every table gets its own DELETE, so the result does not rely on ON DELETE CASCADE.
            // With foreign_keys off, cascades do not fire, yet child tables such as card_hashtag
            // are still emptied by their own statements. These table names must match those in a()
            // and createInvalidationTracker.
            writableDatabase.P("DELETE FROM `card`");
            writableDatabase.P("DELETE FROM `feed`");
            writableDatabase.P("DELETE FROM `comment`");
            writableDatabase.P("DELETE FROM `report`");
            writableDatabase.P("DELETE FROM `training`");
            writableDatabase.P("DELETE FROM `melmeVio`");
            writableDatabase.P("DELETE FROM `favorite`");
            writableDatabase.P("DELETE FROM `duel`");
            writableDatabase.P("DELETE FROM `duel_game`");
            writableDatabase.P("DELETE FROM `duel_result`");
            writableDatabase.P("DELETE FROM `notification`");
            writableDatabase.P("DELETE FROM `task`");
            writableDatabase.P("DELETE FROM `duels_stats`");
            writableDatabase.P("DELETE FROM `likes`");
            writableDatabase.P("DELETE FROM `trainingsCategories`");
            writableDatabase.P("DELETE FROM `media_quality`");
            writableDatabase.P("DELETE FROM `unseen_count_notification`");
            writableDatabase.P("DELETE FROM `training_progress`");
            writableDatabase.P("DELETE FROM `training_card_join`");
            writableDatabase.P("DELETE FROM `card_hashtag`");
            writableDatabase.P("DELETE FROM `duel_hashtag`");
            writableDatabase.P("DELETE FROM `training_hashtag`");
            writableDatabase.P("DELETE FROM `user_exam_attempt`");
            writableDatabase.P("DELETE FROM `training_category_page_keys`");
            writableDatabase.P("DELETE FROM `comments_statistics`");
            writableDatabase.P("DELETE FROM `user_sessions`");
            // Sits after the last DELETE inside the try, so any DELETE that throws skips it, while
            // j() in finally still runs.
            super.E();
        } finally {
            // j() runs first in finally, before foreign keys are restored and before the
            // checkpoint and VACUUM.
            super.j();
            // Being in finally, foreign keys are switched back on below API 21 even when a DELETE
            // has failed.
            if (!supportsDeferForeignKeys) {
                writableDatabase.P("PRAGMA foreign_keys = TRUE");
            }
            // Runs a full WAL checkpoint and closes the returned object at once, so nothing stays
            // open from it.
            writableDatabase.B0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to reclaim space freed by the deletes, and it runs only
            // when T0() returns false.
            if (!writableDatabase.T0()) {
                writableDatabase.P("VACUUM");
            }
        }
    }

    /**
     * Lists the same 26 tables that a() creates. Both maps are empty, so no extra names are mapped
     * onto these tables, and only these names can be observed for changes. A table left out here
     * would still be cleared and created, but it could not be observed.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "card", "feed", "comment", "report", "training", "melmeVio", "favorite", "duel", "duel_game", "duel_result", "notification", "task", "duels_stats", "likes", "trainingsCategories", "media_quality", "unseen_count_notification", "training_progress", "training_card_join", "card_hashtag", "duel_hashtag", "training_hashtag", "user_exam_attempt", "training_category_page_keys", "comments_statistics", "user_sessions");
    }

    /**
     * Builds the SQLite helper through the factory and name from the configuration, with
     * RoomOpenHelper as its callback. RoomOpenHelper wraps a SchemaDelegate holding the version
     * number and two identity strings. The first string is the same literal that a() writes into
     * room_master_table, so the two must change together.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new SchemaDelegate(282), "2675e47b197b59a95c7aab4a6ef2caf4", "c785bd491d2774839f8b935a614109ad")).build());
    }

    /**
     * No automatic migrations are defined; the given spec map is ignored and an empty list is
     * returned. This agrees with getRequiredAutoMigrationSpecs returning an empty set.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Maps 31 accessor types to the converter classes their implementations report, one key per
     * type. Keys are the interface types the getters return, not the implementation classes. For
     * example, CourseRepository maps to ReportDaoImpl's list and CardRepository maps to
     * TrainingCardDaoImpl's list. All keys are distinct, so no put overwrites another.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CardDao.class, CardDaoImpl.getRequiredConverters());
        hashMap.put(FeedDao.class, FeedDaoImpl.getRequiredConverters());
        hashMap.put(CommentDao.class, CommentDaoImpl.getRequiredConverters());
        hashMap.put(CourseRepository.class, ReportDaoImpl.getRequiredConverters());
        hashMap.put(TrainingDao.class, TrainingDaoImpl.getRequiredConverters());
        hashMap.put(MelmeVioDao.class, MelmeVioDaoImpl.getRequiredConverters());
        hashMap.put(FavoriteStore.class, FavoriteDaoImpl.getRequiredConverters());
        hashMap.put(FavoriteStateSource.class, FavoriteStateRoomSource.getDependencies());
        hashMap.put(DuelDao.class, DuelDaoImpl.getRequiredConverters());
        hashMap.put(DuelGameDao.class, DuelGameDaoImpl.getRequiredConverters());
        hashMap.put(HashTagStore.class, HashTagStoreImpl.getRequiredConverters());
        hashMap.put(DuelsStatsDao.class, DuelsStatsDao_Impl.getRequiredConverters());
        hashMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
        hashMap.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
        hashMap.put(TaskDataSource.class, TaskDaoImpl2.getRequiredConverters());
        hashMap.put(LikeDao.class, LikeDao_Impl.getRequiredConverters());
        hashMap.put(LikeStateDao.class, LikeStateDao_Impl.getRequiredConverters());
        hashMap.put(CategoryTrainingLinkDao.class, CategoryTrainingLinkDaoImpl.getRequiredConverters());
        hashMap.put(MelmeVioPageDao.class, TrainingDaoImpl2.getRequiredConverters());
        hashMap.put(TrainingQueryDao.class, TrainingDaoImpl3.getRequiredConverters());
        hashMap.put(MediaQualityDao.class, MediaQualityDaoImpl.emptyClassList());
        hashMap.put(HashtagDao.class, HashtagDaoImpl.getRequiredConverters());
        hashMap.put(TrainingProgressDao.class, TrainingProgressDaoImpl.getRequiredConverters());
        hashMap.put(NotificationCounterDao.class, NotificationCounterDaoImpl.getRequiredConverters());
        hashMap.put(CardRepository.class, TrainingCardDaoImpl.requiredConverters());
        hashMap.put(TrainingJoinCardDao.class, TrainingJoinCardDaoImpl.getRequiredConverters());
        hashMap.put(DuelHashtagDao.class, DuelHashtagDao_Impl.getRequiredConverters());
        hashMap.put(UserExamAttemptDao.class, UserExamAttemptDaoImpl.getRequiredConverters());
        hashMap.put(MelmeVioPageKeysDao.class, MelmeVioPageKeysDaoImpl.getRequiredConverters());
        hashMap.put(CommentsStatisticsDao.class, CommentsStatisticsDaoImpl.getRequiredConverters());
        hashMap.put(UserSessionDao.class, UserSessionDaoImpl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Returns a fresh, empty set: no auto-migration spec classes are required, consistent with
     * getAutoMigrations.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Holds the schema steps that createOpenHelper hands to RoomOpenHelper. As an inner class it
     * reads the outer mCallbacks and writes the outer mDatabase. The constructor only forwards the
     * version number it receives from createOpenHelper.
     */
    private class SchemaDelegate extends k0_2.a_2 {
        SchemaDelegate(int version) {
            super(version);
        }

        /**
         * Drops every entity table, each with IF EXISTS so a database missing some tables is still
         * processed, then notifies callbacks through onDestructiveMigration. The drops come first,
         * so callbacks see a database without these 26 tables. room_master_table is not dropped
         * here.
         */
        @Override
        public void b(e1.g_2 supportSQLiteDatabase) {
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `card`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `feed`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `comment`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `report`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `training`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `melmeVio`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `favorite`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `duel`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `duel_game`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `duel_result`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `notification`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `task`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `duels_stats`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `likes`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `trainingsCategories`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `media_quality`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `unseen_count_notification`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `training_progress`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `training_card_join`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `card_hashtag`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `duel_hashtag`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `training_hashtag`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `user_exam_attempt`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `training_category_page_keys`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `comments_statistics`");
            supportSQLiteDatabase.P("DROP TABLE IF EXISTS `user_sessions`");
            // mCallbacks may be null, in which case no callback runs. The size is read once, so
            // the loop count is fixed before any callback runs.
            if (SkillcupDatabase_Impl.this.mCallbacks != null) {
                int size = SkillcupDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    SkillcupDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase.unwrap());
                }
            }
        }

        /**
         * Runs no SQL. It only passes the unwrapped database to each registered callback's
         * onCreate, skipping the loop when mCallbacks is null.
         */
        @Override
        protected void c(e1.g_2 supportSQLiteDatabase) {
            if (SkillcupDatabase_Impl.this.mCallbacks != null) {
                int size = SkillcupDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    SkillcupDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase.unwrap());
                }
            }
        }

        /**
         * On open, it stores the unwrapped handle in the outer mDatabase, enables foreign keys,
         * calls w, and then notifies onOpen callbacks in list order.
         */
        @Override
        public void d(e1.g_2 supportSQLiteDatabase) {
            // Assigned first, so the outer instance already holds the handle when w and the
            // callbacks run.
            SkillcupDatabase_Impl.this.mDatabase = supportSQLiteDatabase.unwrap();
            supportSQLiteDatabase.P("PRAGMA foreign_keys = ON");
            SkillcupDatabase_Impl.this.w(supportSQLiteDatabase);
            if (SkillcupDatabase_Impl.this.mCallbacks != null) {
                int size = SkillcupDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    SkillcupDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase.unwrap());
                }
            }
        }

        /**
         * Creates all 26 tables and their unique indices with IF NOT EXISTS, then records the
         * identity string. Each column's type, nullability, key position, index and foreign key
         * here must agree with the expectations built in g(), or validation reports a mismatch
         * when the database is opened.
         */
        @Override
        public void a(e1.g_2 supportSQLiteDatabase) {
            // Keyed by guid alone. The unique index on (guid, type) adds no further restriction,
            // because guid by itself is already unique.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `card` (`guid` TEXT NOT NULL, `type` INTEGER NOT NULL, `label` TEXT, `imageUrl` TEXT, `description` TEXT, `timestamp` INTEGER, `favoriteCnt` INTEGER NOT NULL, `likesCnt` INTEGER NOT NULL, `specialCSV` TEXT, `attempt_count` INTEGER, PRIMARY KEY(`guid`))");
            supportSQLiteDatabase.P("CREATE UNIQUE INDEX IF NOT EXISTS `index_card_guid_type` ON `card` (`guid`, `type`)");
            // Keyed by guid. cardGuid may be NULL, and the unique index pairs it with guid.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `feed` (`guid` TEXT NOT NULL, `cardGuid` TEXT, `favorites` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `likesCnt` INTEGER NOT NULL, `is_like` INTEGER NOT NULL, `position` INTEGER NOT NULL, `show` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `share_view_count` INTEGER NOT NULL, `is_shareable` INTEGER NOT NULL, `content_title` TEXT, `content_type` TEXT, `is_pinned` INTEGER NOT NULL, `pinned_timestamp` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
            supportSQLiteDatabase.P("CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_guid_cardGuid` ON `feed` (`guid`, `cardGuid`)");
            // guid is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when a row arrives
            // with a null guid. With AUTOINCREMENT, ids of deleted rows are not reused, so the
            // DELETE in clearAllTables does not restart numbering.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `comment` (`type` INTEGER NOT NULL, `taskGuid` TEXT, `trainingGuid` TEXT, `postGuid` TEXT, `resourceGuid` TEXT, `author` TEXT, `avatar` TEXT, `text` TEXT, `specialCSV` TEXT, `guid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Uses the same auto-assigned integer guid as comment. version is the only NOT NULL
            // column besides the key, and isSent and timestamp may be NULL.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `report` (`cardGuid` TEXT, `trainingGuid` TEXT, `taskGuid` TEXT, `postGuid` TEXT, `reportKey` TEXT, `timestamp` INTEGER, `isSent` INTEGER, `specialCSV` TEXT, `version` INTEGER NOT NULL, `guid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Parent of training_card_join and training_hashtag, referenced through guid.
            // index_training_guid covers the key column alone.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `training` (`guid` TEXT NOT NULL, `label` TEXT, `text` TEXT, `image` TEXT, `approxTime` INTEGER NOT NULL, `favoriteCnt` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `cardsCSV` TEXT, `categoryGuid` TEXT, `likesCnt` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `share_view_count` INTEGER NOT NULL, `is_shareable` INTEGER NOT NULL, `rating` REAL NOT NULL, `rating_count` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
            supportSQLiteDatabase.P("CREATE UNIQUE INDEX IF NOT EXISTS `index_training_guid` ON `training` (`guid`)");
            // Parent of trainingsCategories. label is NOT NULL here, unlike the nullable label in
            // card, training and duel.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `melmeVio` (`guid` TEXT NOT NULL, `label` TEXT NOT NULL, `position` INTEGER NOT NULL, `is_shareable` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
            // objectGuid alone is the primary key, so at most one row exists per objectGuid
            // whatever its cardGuid or type. The three-column unique index cannot admit a second
            // row with that objectGuid.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `favorite` (`objectGuid` TEXT NOT NULL, `taskGuid` TEXT, `type` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `cardGuid` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`objectGuid`))");
            supportSQLiteDatabase.P("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_objectGuid_cardGuid_type` ON `favorite` (`objectGuid`, `cardGuid`, `type`)");
            // Parent of duel_hashtag. updatedAt is the only nullable INTEGER, and publishedAt is
            // required.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `duel` (`guid` TEXT NOT NULL, `label` TEXT, `imageUrl` TEXT, `description` TEXT, `timestamp` INTEGER NOT NULL, `blocksCSV` TEXT, `timeLimit` INTEGER NOT NULL, `favoritesCnt` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `likesCnt` INTEGER NOT NULL, `is_like` INTEGER NOT NULL, `updatedAt` INTEGER, `publishedAt` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `share_view_count` INTEGER NOT NULL, `is_shareable` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `duel_game` (`guid` TEXT NOT NULL, `duelGuid` TEXT, `duelName` TEXT, `state` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `expiredAt` INTEGER NOT NULL, `isYours` INTEGER NOT NULL, `opponentFirstname` TEXT, `opponentLastname` TEXT, `opponentMiddlename` TEXT, `opponentImage` TEXT, `yourScore` INTEGER, `opponentScore` INTEGER, `hasResultFromYou` INTEGER NOT NULL, `hasOpponentResult` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
            // One row per gameGuid. questionsJson is the only nullable column.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `duel_result` (`gameGuid` TEXT NOT NULL, `gameStart` INTEGER NOT NULL, `gameEnd` INTEGER NOT NULL, `questionsJson` TEXT, `isSent` INTEGER NOT NULL, PRIMARY KEY(`gameGuid`))");
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `notification` (`guid` TEXT NOT NULL, `unique` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `timestamp` INTEGER NOT NULL, `image` TEXT, `isShown` INTEGER NOT NULL, `cardId` TEXT, `postGuid` TEXT, `isSent` INTEGER NOT NULL, `isPublished` INTEGER NOT NULL, `isAssignee` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `task` (`guid` TEXT NOT NULL, `type` TEXT, `entityId` TEXT, `isCompleted` INTEGER NOT NULL, `isOverdue` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `overdueAt` INTEGER, `completedAt` INTEGER, `updatedAt` INTEGER, `toSend` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
            // Keyed by gamesCount, so two stored rows cannot share the same gamesCount value.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `duels_stats` (`gamesCount` INTEGER NOT NULL, `drawCount` INTEGER NOT NULL, `expiredCount` INTEGER NOT NULL, `inProgressCount` INTEGER NOT NULL, `winCount` INTEGER NOT NULL, `loseCount` INTEGER NOT NULL, PRIMARY KEY(`gamesCount`))");
            // Same key and index scheme as favorite: one row per objectGuid.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `likes` (`objectGuid` TEXT NOT NULL, `taskGuid` TEXT, `cardGuid` TEXT, `type` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`objectGuid`))");
            supportSQLiteDatabase.P("CREATE UNIQUE INDEX IF NOT EXISTS `index_likes_objectGuid_cardGuid_type` ON `likes` (`objectGuid`, `cardGuid`, `type`)");
            // Composite key (categoryGuid, trainingGuid). While foreign keys are on, each
            // categoryGuid must exist in melmeVio, and deleting that melmeVio row deletes its rows
            // here. trainingGuid has no foreign key.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `trainingsCategories` (`categoryGuid` TEXT NOT NULL, `trainingGuid` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`categoryGuid`, `trainingGuid`), FOREIGN KEY(`categoryGuid`) REFERENCES `melmeVio`(`guid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            supportSQLiteDatabase.P("CREATE UNIQUE INDEX IF NOT EXISTS `index_trainingsCategories_categoryGuid_trainingGuid` ON `trainingsCategories` (`categoryGuid`, `trainingGuid`)");
            // Composite key (id, name, format). One id with one name in two formats yields two
            // rows, while repeating all three values conflicts.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `media_quality` (`id` TEXT NOT NULL, `child_id` TEXT, `sub_child_id` TEXT, `owner_type` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `format` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `size` REAL NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`, `name`, `format`))");
            // Keyed by an INTEGER id; unseen_count is required.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `unseen_count_notification` (`id` INTEGER NOT NULL, `unseen_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // One progress value per (trainingGuid, taskGuid). There is no foreign key, so rows
            // here survive deletion of their training.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `training_progress` (`trainingGuid` TEXT NOT NULL, `taskGuid` TEXT NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`trainingGuid`, `taskGuid`))");
            // Only trainingId references training, and deleting that training cascades here.
            // cardId is not tied to card.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `training_card_join` (`trainingId` TEXT NOT NULL, `cardId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`trainingId`, `cardId`), FOREIGN KEY(`trainingId`) REFERENCES `training`(`guid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // One row per (parentId, tag), with parentId referencing card(guid) and cascading on
            // delete. duel_hashtag and training_hashtag below repeat this shape for duel and
            // training.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `card_hashtag` (`parentId` TEXT NOT NULL, `tag` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`parentId`, `tag`), FOREIGN KEY(`parentId`) REFERENCES `card`(`guid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `duel_hashtag` (`parentId` TEXT NOT NULL, `tag` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`parentId`, `tag`), FOREIGN KEY(`parentId`) REFERENCES `duel`(`guid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `training_hashtag` (`parentId` TEXT NOT NULL, `tag` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`parentId`, `tag`), FOREIGN KEY(`parentId`) REFERENCES `training`(`guid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Four-part key, all NOT NULL, so every row must supply card_id, post_id, training_id
            // and task_id.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `user_exam_attempt` (`card_id` TEXT NOT NULL, `post_id` TEXT NOT NULL, `training_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `attempts_count` INTEGER NOT NULL, PRIMARY KEY(`card_id`, `post_id`, `training_id`, `task_id`))");
            // One row per category_id. next_offset may be NULL, and current_offset may not.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `training_category_page_keys` (`category_id` TEXT NOT NULL, `current_offset` INTEGER NOT NULL, `next_offset` INTEGER, PRIMARY KEY(`category_id`))");
            // Uses the same four-part NOT NULL key as user_exam_attempt, with two required counts.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `comments_statistics` (`card_id` TEXT NOT NULL, `post_id` TEXT NOT NULL, `training_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `total_comments_count` INTEGER NOT NULL, `user_comments_count` INTEGER NOT NULL, PRIMARY KEY(`card_id`, `post_id`, `training_id`, `task_id`))");
            // Key (session_id, device_id). created_at is stored as TEXT, and only city and country
            // may be NULL.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS `user_sessions` (`session_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `app_version` TEXT NOT NULL, `city` TEXT, `country` TEXT, `ip` TEXT NOT NULL, `name` TEXT NOT NULL, `os` TEXT NOT NULL, `type` TEXT NOT NULL, `is_current` INTEGER NOT NULL, PRIMARY KEY(`session_id`, `device_id`))");
            // room_master_table is created here but is absent from the drop list and from
            // clearAllTables.
            supportSQLiteDatabase.P("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps one row under the fixed id, so rerunning a() overwrites it
            // rather than adding another. The hash literal must stay equal to the first string
            // given to RoomOpenHelper.
            supportSQLiteDatabase.P("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2675e47b197b59a95c7aab4a6ef2caf4')");
        }

        @Override
        public void e(e1.g_2 supportSQLiteDatabase) {
        }

        @Override
        public void f(e1.g_2 supportSQLiteDatabase) {
            d1.c_2.a(supportSQLiteDatabase);
        }

        /**
         * Checks the tables in the order a() creates them. For each table it builds an expected
         * description and compares it by equals with `existing`. The first mismatch returns a
         * failure whose message names the table and entity class, followed by the expected and
         * found descriptions, and later tables are not checked.
         */
        @Override
        protected k0_2.b_2 g(e1.g_2 supportSQLiteDatabase) {
            // Initial capacity 10 equals the number of columns put next. It only sizes the map,
            // and results do not depend on it.
            HashMap hashMap = new HashMap(10);
            // In every column entry, the boolean is true exactly where a() declares NOT NULL, and
            // the integer is the column's place in the PRIMARY KEY list, 0 if absent. For card,
            // guid gets (true, 1), type gets (true, 0), and label gets (false, 0).
            hashMap.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap.put("type", new d1.g_2.a_2("type", "INTEGER", true, 0, null, 1));
            hashMap.put("label", new d1.g_2.a_2("label", "TEXT", false, 0, null, 1));
            hashMap.put("imageUrl", new d1.g_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
            hashMap.put("description", new d1.g_2.a_2("description", "TEXT", false, 0, null, 1));
            hashMap.put("timestamp", new d1.g_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
            hashMap.put("favoriteCnt", new d1.g_2.a_2("favoriteCnt", "INTEGER", true, 0, null, 1));
            hashMap.put("likesCnt", new d1.g_2.a_2("likesCnt", "INTEGER", true, 0, null, 1));
            hashMap.put("specialCSV", new d1.g_2.a_2("specialCSV", "TEXT", false, 0, null, 1));
            hashMap.put("attempt_count", new d1.g_2.a_2("attempt_count", "INTEGER", false, 0, null, 1));
            // The first set takes foreign-key entries (b_2, as seen for trainingsCategories) and
            // the second takes index entries (d_2). card declares no foreign keys, so the first
            // set stays empty.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(1);
            // The index entry takes the index name, true for UNIQUE, the columns in order, and one
            // "ASC" per column, mirroring index_card_guid_type in a().
            hashSet2.add(new d1.g_2.d_2("index_card_guid_type", true, Arrays.asList("guid", "type"), Arrays.asList("ASC", "ASC")));
            d1.g_2 tableInfo = new d1.g_2("card", hashMap, hashSet, hashSet2);
            d1.g_2 existing = d1.g_2.a(supportSQLiteDatabase, "card");
            // A difference in any column, key position, index or foreign key makes equals false,
            // which returns a failure here and stops the checks.
            if (!tableInfo.equals(existing)) {
                return new k0_2.b_2(false, "card(com.oblezo.data.persistent.cards.CardObject).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
            // Expects feed's 17 columns, with only cardGuid, content_title and content_type
            // nullable, plus the unique (guid, cardGuid) index.
            HashMap hashMap2 = new HashMap(17);
            hashMap2.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap2.put("cardGuid", new d1.g_2.a_2("cardGuid", "TEXT", false, 0, null, 1));
            hashMap2.put("favorites", new d1.g_2.a_2("favorites", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_favorite", new d1.g_2.a_2("is_favorite", "INTEGER", true, 0, null, 1));
            hashMap2.put("likesCnt", new d1.g_2.a_2("likesCnt", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_like", new d1.g_2.a_2("is_like", "INTEGER", true, 0, null, 1));
            hashMap2.put("position", new d1.g_2.a_2("position", "INTEGER", true, 0, null, 1));
            hashMap2.put("show", new d1.g_2.a_2("show", "INTEGER", true, 0, null, 1));
            hashMap2.put("timestamp", new d1.g_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_shared", new d1.g_2.a_2("is_shared", "INTEGER", true, 0, null, 1));
            hashMap2.put("share_count", new d1.g_2.a_2("share_count", "INTEGER", true, 0, null, 1));
            hashMap2.put("share_view_count", new d1.g_2.a_2("share_view_count", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_shareable", new d1.g_2.a_2("is_shareable", "INTEGER", true, 0, null, 1));
            hashMap2.put("content_title", new d1.g_2.a_2("content_title", "TEXT", false, 0, null, 1));
            hashMap2.put("content_type", new d1.g_2.a_2("content_type", "TEXT", false, 0, null, 1));
            hashMap2.put("is_pinned", new d1.g_2.a_2("is_pinned", "INTEGER", true, 0, null, 1));
            hashMap2.put("pinned_timestamp", new d1.g_2.a_2("pinned_timestamp", "INTEGER", true, 0, null, 1));
            HashSet hashSet3 = new HashSet(0);
            HashSet hashSet4 = new HashSet(1);
            hashSet4.add(new d1.g_2.d_2("index_feed_guid_cardGuid", true, Arrays.asList("guid", "cardGuid"), Arrays.asList("ASC", "ASC")));
            d1.g_2 tableInfo2 = new d1.g_2("feed", hashMap2, hashSet3, hashSet4);
            d1.g_2 existing2 = d1.g_2.a(supportSQLiteDatabase, "feed");
            if (!tableInfo2.equals(existing2)) {
                return new k0_2.b_2(false, "feed(com.oblezo.data.persistent.feed.FeedObject).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
            }
            // comment has no indices. Its INTEGER guid is placed last in the map but carries key
            // position 1, since map order does not matter for the comparison.
            HashMap hashMap3 = new HashMap(10);
            hashMap3.put("type", new d1.g_2.a_2("type", "INTEGER", true, 0, null, 1));
            hashMap3.put("taskGuid", new d1.g_2.a_2("taskGuid", "TEXT", false, 0, null, 1));
            hashMap3.put("trainingGuid", new d1.g_2.a_2("trainingGuid", "TEXT", false, 0, null, 1));
            hashMap3.put("postGuid", new d1.g_2.a_2("postGuid", "TEXT", false, 0, null, 1));
            hashMap3.put("resourceGuid", new d1.g_2.a_2("resourceGuid", "TEXT", false, 0, null, 1));
            hashMap3.put("author", new d1.g_2.a_2("author", "TEXT", false, 0, null, 1));
            hashMap3.put("avatar", new d1.g_2.a_2("avatar", "TEXT", false, 0, null, 1));
            hashMap3.put("text", new d1.g_2.a_2("text", "TEXT", false, 0, null, 1));
            hashMap3.put("specialCSV", new d1.g_2.a_2("specialCSV", "TEXT", false, 0, null, 1));
            hashMap3.put("guid", new d1.g_2.a_2("guid", "INTEGER", true, 1, null, 1));
            HashSet hashSet5 = new HashSet(0);
            HashSet hashSet6 = new HashSet(0);
            d1.g_2 tableInfo3 = new d1.g_2("comment", hashMap3, hashSet5, hashSet6);
            d1.g_2 existing3 = d1.g_2.a(supportSQLiteDatabase, "comment");
            if (!tableInfo3.equals(existing3)) {
                return new k0_2.b_2(false, "comment(com.oblezo.data.persistent.comments.CommentObject).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
            }
            // Expects report's 10 columns. timestamp and isSent are nullable here, unlike the NOT
            // NULL timestamp in feed.
            HashMap hashMap4 = new HashMap(10);
            hashMap4.put("cardGuid", new d1.g_2.a_2("cardGuid", "TEXT", false, 0, null, 1));
            hashMap4.put("trainingGuid", new d1.g_2.a_2("trainingGuid", "TEXT", false, 0, null, 1));
            hashMap4.put("taskGuid", new d1.g_2.a_2("taskGuid", "TEXT", false, 0, null, 1));
            hashMap4.put("postGuid", new d1.g_2.a_2("postGuid", "TEXT", false, 0, null, 1));
            hashMap4.put("reportKey", new d1.g_2.a_2("reportKey", "TEXT", false, 0, null, 1));
            hashMap4.put("timestamp", new d1.g_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
            hashMap4.put("isSent", new d1.g_2.a_2("isSent", "INTEGER", false, 0, null, 1));
            hashMap4.put("specialCSV", new d1.g_2.a_2("specialCSV", "TEXT", false, 0, null, 1));
            hashMap4.put("version", new d1.g_2.a_2("version", "INTEGER", true, 0, null, 1));
            hashMap4.put("guid", new d1.g_2.a_2("guid", "INTEGER", true, 1, null, 1));
            HashSet hashSet7 = new HashSet(0);
            HashSet hashSet8 = new HashSet(0);
            d1.g_2 tableInfo4 = new d1.g_2("report", hashMap4, hashSet7, hashSet8);
            d1.g_2 existing4 = d1.g_2.a(supportSQLiteDatabase, "report");
            if (!tableInfo4.equals(existing4)) {
                return new k0_2.b_2(false, "report(com.oblezo.data.persistent.reports.ReportObject).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
            }
            // Expects training's 16 columns, with rating as REAL, plus the single-column unique
            // index on guid.
            HashMap hashMap5 = new HashMap(16);
            hashMap5.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap5.put("label", new d1.g_2.a_2("label", "TEXT", false, 0, null, 1));
            hashMap5.put("text", new d1.g_2.a_2("text", "TEXT", false, 0, null, 1));
            hashMap5.put("image", new d1.g_2.a_2("image", "TEXT", false, 0, null, 1));
            hashMap5.put("approxTime", new d1.g_2.a_2("approxTime", "INTEGER", true, 0, null, 1));
            hashMap5.put("favoriteCnt", new d1.g_2.a_2("favoriteCnt", "INTEGER", true, 0, null, 1));
            hashMap5.put("is_favorite", new d1.g_2.a_2("is_favorite", "INTEGER", true, 0, null, 1));
            hashMap5.put("cardsCSV", new d1.g_2.a_2("cardsCSV", "TEXT", false, 0, null, 1));
            hashMap5.put("categoryGuid", new d1.g_2.a_2("categoryGuid", "TEXT", false, 0, null, 1));
            hashMap5.put("likesCnt", new d1.g_2.a_2("likesCnt", "INTEGER", true, 0, null, 1));
            hashMap5.put("is_shared", new d1.g_2.a_2("is_shared", "INTEGER", true, 0, null, 1));
            hashMap5.put("share_count", new d1.g_2.a_2("share_count", "INTEGER", true, 0, null, 1));
            hashMap5.put("share_view_count", new d1.g_2.a_2("share_view_count", "INTEGER", true, 0, null, 1));
            hashMap5.put("is_shareable", new d1.g_2.a_2("is_shareable", "INTEGER", true, 0, null, 1));
            hashMap5.put("rating", new d1.g_2.a_2("rating", "REAL", true, 0, null, 1));
            hashMap5.put("rating_count", new d1.g_2.a_2("rating_count", "INTEGER", true, 0, null, 1));
            HashSet hashSet9 = new HashSet(0);
            HashSet hashSet10 = new HashSet(1);
            hashSet10.add(new d1.g_2.d_2("index_training_guid", true, Arrays.asList("guid"), Arrays.asList("ASC")));
            d1.g_2 tableInfo5 = new d1.g_2("training", hashMap5, hashSet9, hashSet10);
            d1.g_2 existing5 = d1.g_2.a(supportSQLiteDatabase, "training");
            if (!tableInfo5.equals(existing5)) {
                return new k0_2.b_2(false, "training(com.oblezo.data.persistent.training.TrainingObject).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
            }
            // Expects melmeVio's four columns, all required, and no indices or foreign keys.
            HashMap hashMap6 = new HashMap(4);
            hashMap6.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap6.put("label", new d1.g_2.a_2("label", "TEXT", true, 0, null, 1));
            hashMap6.put("position", new d1.g_2.a_2("position", "INTEGER", true, 0, null, 1));
            hashMap6.put("is_shareable", new d1.g_2.a_2("is_shareable", "INTEGER", true, 0, null, 1));
            HashSet hashSet11 = new HashSet(0);
            HashSet hashSet12 = new HashSet(0);
            d1.g_2 tableInfo6 = new d1.g_2("melmeVio", hashMap6, hashSet11, hashSet12);
            d1.g_2 existing6 = d1.g_2.a(supportSQLiteDatabase, "melmeVio");
            if (!tableInfo6.equals(existing6)) {
                return new k0_2.b_2(false, "melmeVio(com.oblezo.data.persistent.training.MelmeVioObject).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
            }
            // Expects favorite's seven columns and its three-column unique index, in the column
            // order (objectGuid, cardGuid, type).
            HashMap hashMap7 = new HashMap(7);
            hashMap7.put("objectGuid", new d1.g_2.a_2("objectGuid", "TEXT", true, 1, null, 1));
            hashMap7.put("taskGuid", new d1.g_2.a_2("taskGuid", "TEXT", false, 0, null, 1));
            hashMap7.put("type", new d1.g_2.a_2("type", "INTEGER", true, 0, null, 1));
            hashMap7.put("isAdd", new d1.g_2.a_2("isAdd", "INTEGER", true, 0, null, 1));
            hashMap7.put("isSent", new d1.g_2.a_2("isSent", "INTEGER", true, 0, null, 1));
            hashMap7.put("cardGuid", new d1.g_2.a_2("cardGuid", "TEXT", false, 0, null, 1));
            hashMap7.put("createdAt", new d1.g_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
            HashSet hashSet13 = new HashSet(0);
            HashSet hashSet14 = new HashSet(1);
            hashSet14.add(new d1.g_2.d_2("index_favorite_objectGuid_cardGuid_type", true, Arrays.asList("objectGuid", "cardGuid", "type"), Arrays.asList("ASC", "ASC", "ASC")));
            d1.g_2 tableInfo7 = new d1.g_2("favorite", hashMap7, hashSet13, hashSet14);
            d1.g_2 existing7 = d1.g_2.a(supportSQLiteDatabase, "favorite");
            if (!tableInfo7.equals(existing7)) {
                return new k0_2.b_2(false, "favorite(com.oblezo.data.persistent.favorite.FavoriteObject).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existing7);
            }
            // Expects duel's 17 columns, with updatedAt nullable and no indices.
            HashMap hashMap8 = new HashMap(17);
            hashMap8.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap8.put("label", new d1.g_2.a_2("label", "TEXT", false, 0, null, 1));
            hashMap8.put("imageUrl", new d1.g_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
            hashMap8.put("description", new d1.g_2.a_2("description", "TEXT", false, 0, null, 1));
            hashMap8.put("timestamp", new d1.g_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
            hashMap8.put("blocksCSV", new d1.g_2.a_2("blocksCSV", "TEXT", false, 0, null, 1));
            hashMap8.put("timeLimit", new d1.g_2.a_2("timeLimit", "INTEGER", true, 0, null, 1));
            hashMap8.put("favoritesCnt", new d1.g_2.a_2("favoritesCnt", "INTEGER", true, 0, null, 1));
            hashMap8.put("is_favorite", new d1.g_2.a_2("is_favorite", "INTEGER", true, 0, null, 1));
            hashMap8.put("likesCnt", new d1.g_2.a_2("likesCnt", "INTEGER", true, 0, null, 1));
            hashMap8.put("is_like", new d1.g_2.a_2("is_like", "INTEGER", true, 0, null, 1));
            hashMap8.put("updatedAt", new d1.g_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
            hashMap8.put("publishedAt", new d1.g_2.a_2("publishedAt", "INTEGER", true, 0, null, 1));
            hashMap8.put("is_shared", new d1.g_2.a_2("is_shared", "INTEGER", true, 0, null, 1));
            hashMap8.put("share_count", new d1.g_2.a_2("share_count", "INTEGER", true, 0, null, 1));
            hashMap8.put("share_view_count", new d1.g_2.a_2("share_view_count", "INTEGER", true, 0, null, 1));
            hashMap8.put("is_shareable", new d1.g_2.a_2("is_shareable", "INTEGER", true, 0, null, 1));
            HashSet hashSet15 = new HashSet(0);
            HashSet hashSet16 = new HashSet(0);
            d1.g_2 tableInfo8 = new d1.g_2("duel", hashMap8, hashSet15, hashSet16);
            d1.g_2 existing8 = d1.g_2.a(supportSQLiteDatabase, "duel");
            if (!tableInfo8.equals(existing8)) {
                return new k0_2.b_2(false, "duel(com.oblezo.data.persistent.duels.DuelObject).\n Expected:\n" + tableInfo8 + "\n Found:\n" + existing8);
            }
            // Expects duel_game's 15 columns. The opponent name and image columns and both scores
            // are nullable.
            HashMap hashMap9 = new HashMap(15);
            hashMap9.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap9.put("duelGuid", new d1.g_2.a_2("duelGuid", "TEXT", false, 0, null, 1));
            hashMap9.put("duelName", new d1.g_2.a_2("duelName", "TEXT", false, 0, null, 1));
            hashMap9.put("state", new d1.g_2.a_2("state", "INTEGER", true, 0, null, 1));
            hashMap9.put("createdAt", new d1.g_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
            hashMap9.put("expiredAt", new d1.g_2.a_2("expiredAt", "INTEGER", true, 0, null, 1));
            hashMap9.put("isYours", new d1.g_2.a_2("isYours", "INTEGER", true, 0, null, 1));
            hashMap9.put("opponentFirstname", new d1.g_2.a_2("opponentFirstname", "TEXT", false, 0, null, 1));
            hashMap9.put("opponentLastname", new d1.g_2.a_2("opponentLastname", "TEXT", false, 0, null, 1));
            hashMap9.put("opponentMiddlename", new d1.g_2.a_2("opponentMiddlename", "TEXT", false, 0, null, 1));
            hashMap9.put("opponentImage", new d1.g_2.a_2("opponentImage", "TEXT", false, 0, null, 1));
            hashMap9.put("yourScore", new d1.g_2.a_2("yourScore", "INTEGER", false, 0, null, 1));
            hashMap9.put("opponentScore", new d1.g_2.a_2("opponentScore", "INTEGER", false, 0, null, 1));
            hashMap9.put("hasResultFromYou", new d1.g_2.a_2("hasResultFromYou", "INTEGER", true, 0, null, 1));
            hashMap9.put("hasOpponentResult", new d1.g_2.a_2("hasOpponentResult", "INTEGER", true, 0, null, 1));
            HashSet hashSet17 = new HashSet(0);
            HashSet hashSet18 = new HashSet(0);
            d1.g_2 tableInfo9 = new d1.g_2("duel_game", hashMap9, hashSet17, hashSet18);
            d1.g_2 existing9 = d1.g_2.a(supportSQLiteDatabase, "duel_game");
            if (!tableInfo9.equals(existing9)) {
                return new k0_2.b_2(false, "duel_game(com.oblezo.data.persistent.duels.DuelGameObject).\n Expected:\n" + tableInfo9 + "\n Found:\n" + existing9);
            }
            // Expects duel_result's five columns. The failure message names a GarteViaObject class
            // for this table.
            HashMap hashMap10 = new HashMap(5);
            hashMap10.put("gameGuid", new d1.g_2.a_2("gameGuid", "TEXT", true, 1, null, 1));
            hashMap10.put("gameStart", new d1.g_2.a_2("gameStart", "INTEGER", true, 0, null, 1));
            hashMap10.put("gameEnd", new d1.g_2.a_2("gameEnd", "INTEGER", true, 0, null, 1));
            hashMap10.put("questionsJson", new d1.g_2.a_2("questionsJson", "TEXT", false, 0, null, 1));
            hashMap10.put("isSent", new d1.g_2.a_2("isSent", "INTEGER", true, 0, null, 1));
            HashSet hashSet19 = new HashSet(0);
            HashSet hashSet20 = new HashSet(0);
            d1.g_2 tableInfo10 = new d1.g_2("duel_result", hashMap10, hashSet19, hashSet20);
            d1.g_2 existing10 = d1.g_2.a(supportSQLiteDatabase, "duel_result");
            if (!tableInfo10.equals(existing10)) {
                return new k0_2.b_2(false, "duel_result(com.oblezo.data.persistent.duels.GarteViaObject).\n Expected:\n" + tableInfo10 + "\n Found:\n" + existing10);
            }
            // Expects notification's 13 columns. The column named unique is an ordinary required
            // INTEGER, not an index.
            HashMap hashMap11 = new HashMap(13);
            hashMap11.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap11.put("unique", new d1.g_2.a_2("unique", "INTEGER", true, 0, null, 1));
            hashMap11.put("type", new d1.g_2.a_2("type", "TEXT", false, 0, null, 1));
            hashMap11.put("title", new d1.g_2.a_2("title", "TEXT", false, 0, null, 1));
            hashMap11.put("description", new d1.g_2.a_2("description", "TEXT", false, 0, null, 1));
            hashMap11.put("timestamp", new d1.g_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
            hashMap11.put("image", new d1.g_2.a_2("image", "TEXT", false, 0, null, 1));
            hashMap11.put("isShown", new d1.g_2.a_2("isShown", "INTEGER", true, 0, null, 1));
            hashMap11.put("cardId", new d1.g_2.a_2("cardId", "TEXT", false, 0, null, 1));
            hashMap11.put("postGuid", new d1.g_2.a_2("postGuid", "TEXT", false, 0, null, 1));
            hashMap11.put("isSent", new d1.g_2.a_2("isSent", "INTEGER", true, 0, null, 1));
            hashMap11.put("isPublished", new d1.g_2.a_2("isPublished", "INTEGER", true, 0, null, 1));
            hashMap11.put("isAssignee", new d1.g_2.a_2("isAssignee", "INTEGER", true, 0, null, 1));
            HashSet hashSet21 = new HashSet(0);
            HashSet hashSet22 = new HashSet(0);
            d1.g_2 tableInfo11 = new d1.g_2("notification", hashMap11, hashSet21, hashSet22);
            d1.g_2 existing11 = d1.g_2.a(supportSQLiteDatabase, "notification");
            if (!tableInfo11.equals(existing11)) {
                return new k0_2.b_2(false, "notification(com.oblezo.data.persistent.notifications.NotificationObject).\n Expected:\n" + tableInfo11 + "\n Found:\n" + existing11);
            }
            // Expects task's 10 columns. overdueAt, completedAt and updatedAt are the nullable
            // timestamps.
            HashMap hashMap12 = new HashMap(10);
            hashMap12.put("guid", new d1.g_2.a_2("guid", "TEXT", true, 1, null, 1));
            hashMap12.put("type", new d1.g_2.a_2("type", "TEXT", false, 0, null, 1));
            hashMap12.put("entityId", new d1.g_2.a_2("entityId", "TEXT", false, 0, null, 1));
            hashMap12.put("isCompleted", new d1.g_2.a_2("isCompleted", "INTEGER", true, 0, null, 1));
            hashMap12.put("isOverdue", new d1.g_2.a_2("isOverdue", "INTEGER", true, 0, null, 1));
            hashMap12.put("createdAt", new d1.g_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
            hashMap12.put("overdueAt", new d1.g_2.a_2("overdueAt", "INTEGER", false, 0, null, 1));
            hashMap12.put("completedAt", new d1.g_2.a_2("completedAt", "INTEGER", false, 0, null, 1));
            hashMap12.put("updatedAt", new d1.g_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
            hashMap12.put("toSend", new d1.g_2.a_2("toSend", "INTEGER", true, 0, null, 1));
            HashSet hashSet23 = new HashSet(0);
            HashSet hashSet24 = new HashSet(0);
            d1.g_2 tableInfo12 = new d1.g_2("task", hashMap12, hashSet23, hashSet24);
            d1.g_2 existing12 = d1.g_2.a(supportSQLiteDatabase, "task");
            if (!tableInfo12.equals(existing12)) {
                return new k0_2.b_2(false, "task(com.oblezo.data.persistent.tasks.TaskObject).\n Expected:\n" + tableInfo12 + "\n Found:\n" + existing12);
            }
            // Expects duels_stats, whose six INTEGER columns are all required, with gamesCount at
            // key position 1.
            HashMap hashMap13 = new HashMap(6);
            hashMap13.put("gamesCount", new d1.g_2.a_2("gamesCount", "INTEGER", true, 1, null, 1));
            hashMap13.put("drawCount", new d1.g_2.a_2("drawCount", "INTEGER", true, 0, null, 1));
            hashMap13.put("expiredCount", new d1.g_2.a_2("expiredCount", "INTEGER", true, 0, null, 1));
            hashMap13.put("inProgressCount", new d1.g_2.a_2("inProgressCount", "INTEGER", true, 0, null, 1));
            hashMap13.put("winCount", new d1.g_2.a_2("winCount", "INTEGER", true, 0, null, 1));
            hashMap13.put("loseCount", new d1.g_2.a_2("loseCount", "INTEGER", true, 0, null, 1));
            HashSet hashSet25 = new HashSet(0);
            HashSet hashSet26 = new HashSet(0);
            d1.g_2 tableInfo13 = new d1.g_2("duels_stats", hashMap13, hashSet25, hashSet26);
            d1.g_2 existing13 = d1.g_2.a(supportSQLiteDatabase, "duels_stats");
            if (!tableInfo13.equals(existing13)) {
                return new k0_2.b_2(false, "duels_stats(com.oblezo.data.persistent.duels.DuelsStatsObject).\n Expected:\n" + tableInfo13 + "\n Found:\n" + existing13);
            }
            // Expects likes, with the same column set and three-column index as favorite, but with
            // cardGuid placed before type in the SQL.
            HashMap hashMap14 = new HashMap(7);
            hashMap14.put("objectGuid", new d1.g_2.a_2("objectGuid", "TEXT", true, 1, null, 1));
            hashMap14.put("taskGuid", new d1.g_2.a_2("taskGuid", "TEXT", false, 0, null, 1));
            hashMap14.put("cardGuid", new d1.g_2.a_2("cardGuid", "TEXT", false, 0, null, 1));
            hashMap14.put("type", new d1.g_2.a_2("type", "INTEGER", true, 0, null, 1));
            hashMap14.put("isAdd", new d1.g_2.a_2("isAdd", "INTEGER", true, 0, null, 1));
            hashMap14.put("isSent", new d1.g_2.a_2("isSent", "INTEGER", true, 0, null, 1));
            hashMap14.put("createdAt", new d1.g_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
            HashSet hashSet27 = new HashSet(0);
            HashSet hashSet28 = new HashSet(1);
            hashSet28.add(new d1.g_2.d_2("index_likes_objectGuid_cardGuid_type", true, Arrays.asList("objectGuid", "cardGuid", "type"), Arrays.asList("ASC", "ASC", "ASC")));
            d1.g_2 tableInfo14 = new d1.g_2("likes", hashMap14, hashSet27, hashSet28);
            d1.g_2 existing14 = d1.g_2.a(supportSQLiteDatabase, "likes");
            if (!tableInfo14.equals(existing14)) {
                return new k0_2.b_2(false, "likes(com.oblezo.data.persistent.like.LikeObject).\n Expected:\n" + tableInfo14 + "\n Found:\n" + existing14);
            }
            // Key positions 1 and 2 give the composite key (categoryGuid, trainingGuid).
            HashMap hashMap15 = new HashMap(3);
            hashMap15.put("categoryGuid", new d1.g_2.a_2("categoryGuid", "TEXT", true, 1, null, 1));
            hashMap15.put("trainingGuid", new d1.g_2.a_2("trainingGuid", "TEXT", true, 2, null, 1));
            hashMap15.put("position", new d1.g_2.a_2("position", "INTEGER", true, 0, null, 1));
            HashSet hashSet29 = new HashSet(1);
            // The foreign-key entry lists the referenced table, then "CASCADE" and then "NO
            // ACTION". To match a(), the first action corresponds to ON DELETE CASCADE and the
            // second to ON UPDATE NO ACTION, the reverse of their order in the SQL text.
            hashSet29.add(new d1.g_2.b_2("melmeVio", "CASCADE", "NO ACTION", Arrays.asList("categoryGuid"), Arrays.asList("guid")));
            HashSet hashSet30 = new HashSet(1);
            hashSet30.add(new d1.g_2.d_2("index_trainingsCategories_categoryGuid_trainingGuid", true, Arrays.asList("categoryGuid", "trainingGuid"), Arrays.asList("ASC", "ASC")));
            d1.g_2 tableInfo15 = new d1.g_2("trainingsCategories", hashMap15, hashSet29, hashSet30);
            d1.g_2 existing15 = d1.g_2.a(supportSQLiteDatabase, "trainingsCategories");
            if (!tableInfo15.equals(existing15)) {
                return new k0_2.b_2(false, "trainingsCategories(com.oblezo.data.persistent.training.CategoryJoinTrainingObject).\n Expected:\n" + tableInfo15 + "\n Found:\n" + existing15);
            }
            // Positions 1, 2 and 3 on id, name and format mirror PRIMARY KEY(id, name, format).
            // Columns at position 0 are outside the key.
            HashMap hashMap16 = new HashMap(11);
            hashMap16.put("id", new d1.g_2.a_2("id", "TEXT", true, 1, null, 1));
            hashMap16.put("child_id", new d1.g_2.a_2("child_id", "TEXT", false, 0, null, 1));
            hashMap16.put("sub_child_id", new d1.g_2.a_2("sub_child_id", "TEXT", false, 0, null, 1));
            hashMap16.put("owner_type", new d1.g_2.a_2("owner_type", "TEXT", true, 0, null, 1));
            hashMap16.put("type", new d1.g_2.a_2("type", "TEXT", true, 0, null, 1));
            hashMap16.put("name", new d1.g_2.a_2("name", "TEXT", true, 2, null, 1));
            hashMap16.put("format", new d1.g_2.a_2("format", "TEXT", true, 3, null, 1));
            hashMap16.put("width", new d1.g_2.a_2("width", "INTEGER", true, 0, null, 1));
            hashMap16.put("height", new d1.g_2.a_2("height", "INTEGER", true, 0, null, 1));
            hashMap16.put("size", new d1.g_2.a_2("size", "REAL", true, 0, null, 1));
            hashMap16.put("url", new d1.g_2.a_2("url", "TEXT", true, 0, null, 1));
            HashSet hashSet31 = new HashSet(0);
            HashSet hashSet32 = new HashSet(0);
            d1.g_2 tableInfo16 = new d1.g_2("media_quality", hashMap16, hashSet31, hashSet32);
            d1.g_2 existing16 = d1.g_2.a(supportSQLiteDatabase, "media_quality");
            if (!tableInfo16.equals(existing16)) {
                return new k0_2.b_2(false, "media_quality(com.oblezo.data.persistent.quality.MediaQualityObject).\n Expected:\n" + tableInfo16 + "\n Found:\n" + existing16);
            }
            // Expects the two-column counter table keyed by INTEGER id.
            HashMap hashMap17 = new HashMap(2);
            hashMap17.put("id", new d1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
            hashMap17.put("unseen_count", new d1.g_2.a_2("unseen_count", "INTEGER", true, 0, null, 1));
            HashSet hashSet33 = new HashSet(0);
            HashSet hashSet34 = new HashSet(0);
            d1.g_2 tableInfo17 = new d1.g_2("unseen_count_notification", hashMap17, hashSet33, hashSet34);
            d1.g_2 existing17 = d1.g_2.a(supportSQLiteDatabase, "unseen_count_notification");
            if (!tableInfo17.equals(existing17)) {
                return new k0_2.b_2(false, "unseen_count_notification(com.oblezo.data.persistent.notifications.NotificationCounterObject).\n Expected:\n" + tableInfo17 + "\n Found:\n" + existing17);
            }
            // Expects training_progress's composite key with no foreign key, matching a().
            HashMap hashMap18 = new HashMap(3);
            hashMap18.put("trainingGuid", new d1.g_2.a_2("trainingGuid", "TEXT", true, 1, null, 1));
            hashMap18.put("taskGuid", new d1.g_2.a_2("taskGuid", "TEXT", true, 2, null, 1));
            hashMap18.put("progress", new d1.g_2.a_2("progress", "INTEGER", true, 0, null, 1));
            HashSet hashSet35 = new HashSet(0);
            HashSet hashSet36 = new HashSet(0);
            d1.g_2 tableInfo18 = new d1.g_2("training_progress", hashMap18, hashSet35, hashSet36);
            d1.g_2 existing18 = d1.g_2.a(supportSQLiteDatabase, "training_progress");
            if (!tableInfo18.equals(existing18)) {
                return new k0_2.b_2(false, "training_progress(com.oblezo.data.persistent.progress.TrainingProgressObject).\n Expected:\n" + tableInfo18 + "\n Found:\n" + existing18);
            }
            HashMap hashMap19 = new HashMap(3);
            hashMap19.put("trainingId", new d1.g_2.a_2("trainingId", "TEXT", true, 1, null, 1));
            hashMap19.put("cardId", new d1.g_2.a_2("cardId", "TEXT", true, 2, null, 1));
            hashMap19.put("position", new d1.g_2.a_2("position", "INTEGER", true, 0, null, 1));
            HashSet hashSet37 = new HashSet(1);
            // trainingId references training(guid) with the same action order as above: delete
            // CASCADE, update NO ACTION.
            hashSet37.add(new d1.g_2.b_2("training", "CASCADE", "NO ACTION", Arrays.asList("trainingId"), Arrays.asList("guid")));
            HashSet hashSet38 = new HashSet(0);
            d1.g_2 tableInfo19 = new d1.g_2("training_card_join", hashMap19, hashSet37, hashSet38);
            d1.g_2 existing19 = d1.g_2.a(supportSQLiteDatabase, "training_card_join");
            if (!tableInfo19.equals(existing19)) {
                return new k0_2.b_2(false, "training_card_join(com.oblezo.data.persistent.training.TrainingJoinCardObject).\n Expected:\n" + tableInfo19 + "\n Found:\n" + existing19);
            }
            HashMap hashMap20 = new HashMap(3);
            hashMap20.put("parentId", new d1.g_2.a_2("parentId", "TEXT", true, 1, null, 1));
            hashMap20.put("tag", new d1.g_2.a_2("tag", "TEXT", true, 2, null, 1));
            hashMap20.put("position", new d1.g_2.a_2("position", "INTEGER", true, 0, null, 1));
            // parentId references card(guid). The failure message names a CardHashTagObject class.
            HashSet hashSet39 = new HashSet(1);
            hashSet39.add(new d1.g_2.b_2("card", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("guid")));
            HashSet hashSet40 = new HashSet(0);
            d1.g_2 tableInfo20 = new d1.g_2("card_hashtag", hashMap20, hashSet39, hashSet40);
            d1.g_2 existing20 = d1.g_2.a(supportSQLiteDatabase, "card_hashtag");
            if (!tableInfo20.equals(existing20)) {
                return new k0_2.b_2(false, "card_hashtag(com.oblezo.data.persistent.hashtag.CardHashTagObject).\n Expected:\n" + tableInfo20 + "\n Found:\n" + existing20);
            }
            HashMap hashMap21 = new HashMap(3);
            hashMap21.put("parentId", new d1.g_2.a_2("parentId", "TEXT", true, 1, null, 1));
            hashMap21.put("tag", new d1.g_2.a_2("tag", "TEXT", true, 2, null, 1));
            hashMap21.put("position", new d1.g_2.a_2("position", "INTEGER", true, 0, null, 1));
            HashSet hashSet41 = new HashSet(1);
            // parentId references duel(guid) here, although the column set matches card_hashtag.
            hashSet41.add(new d1.g_2.b_2("duel", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("guid")));
            HashSet hashSet42 = new HashSet(0);
            d1.g_2 tableInfo21 = new d1.g_2("duel_hashtag", hashMap21, hashSet41, hashSet42);
            d1.g_2 existing21 = d1.g_2.a(supportSQLiteDatabase, "duel_hashtag");
            if (!tableInfo21.equals(existing21)) {
                return new k0_2.b_2(false, "duel_hashtag(com.oblezo.data.persistent.hastag.DuelHashTagObject).\n Expected:\n" + tableInfo21 + "\n Found:\n" + existing21);
            }
            HashMap hashMap22 = new HashMap(3);
            hashMap22.put("parentId", new d1.g_2.a_2("parentId", "TEXT", true, 1, null, 1));
            hashMap22.put("tag", new d1.g_2.a_2("tag", "TEXT", true, 2, null, 1));
            hashMap22.put("position", new d1.g_2.a_2("position", "INTEGER", true, 0, null, 1));
            HashSet hashSet43 = new HashSet(1);
            // parentId references training(guid). This is the second foreign key aimed at
            // training, after training_card_join.
            hashSet43.add(new d1.g_2.b_2("training", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("guid")));
            HashSet hashSet44 = new HashSet(0);
            d1.g_2 tableInfo22 = new d1.g_2("training_hashtag", hashMap22, hashSet43, hashSet44);
            d1.g_2 existing22 = d1.g_2.a(supportSQLiteDatabase, "training_hashtag");
            if (!tableInfo22.equals(existing22)) {
                return new k0_2.b_2(false, "training_hashtag(com.oblezo.data.persistent.hashtag.TrainingHashTagObject).\n Expected:\n" + tableInfo22 + "\n Found:\n" + existing22);
            }
            // Positions 1 to 4 follow the PRIMARY KEY order card_id, post_id, training_id,
            // task_id, so reordering the key in a() must renumber these.
            HashMap hashMap23 = new HashMap(5);
            hashMap23.put("card_id", new d1.g_2.a_2("card_id", "TEXT", true, 1, null, 1));
            hashMap23.put("post_id", new d1.g_2.a_2("post_id", "TEXT", true, 2, null, 1));
            hashMap23.put("training_id", new d1.g_2.a_2("training_id", "TEXT", true, 3, null, 1));
            hashMap23.put("task_id", new d1.g_2.a_2("task_id", "TEXT", true, 4, null, 1));
            hashMap23.put("attempts_count", new d1.g_2.a_2("attempts_count", "INTEGER", true, 0, null, 1));
            HashSet hashSet45 = new HashSet(0);
            HashSet hashSet46 = new HashSet(0);
            d1.g_2 tableInfo23 = new d1.g_2("user_exam_attempt", hashMap23, hashSet45, hashSet46);
            d1.g_2 existing23 = d1.g_2.a(supportSQLiteDatabase, "user_exam_attempt");
            if (!tableInfo23.equals(existing23)) {
                return new k0_2.b_2(false, "user_exam_attempt(com.oblezo.data.persistent.exam.UserExamAttemptObject).\n Expected:\n" + tableInfo23 + "\n Found:\n" + existing23);
            }
            // next_offset is the only nullable column and carries key position 0.
            HashMap hashMap24 = new HashMap(3);
            hashMap24.put("category_id", new d1.g_2.a_2("category_id", "TEXT", true, 1, null, 1));
            hashMap24.put("current_offset", new d1.g_2.a_2("current_offset", "INTEGER", true, 0, null, 1));
            hashMap24.put("next_offset", new d1.g_2.a_2("next_offset", "INTEGER", false, 0, null, 1));
            HashSet hashSet47 = new HashSet(0);
            HashSet hashSet48 = new HashSet(0);
            d1.g_2 tableInfo24 = new d1.g_2("training_category_page_keys", hashMap24, hashSet47, hashSet48);
            d1.g_2 existing24 = d1.g_2.a(supportSQLiteDatabase, "training_category_page_keys");
            if (!tableInfo24.equals(existing24)) {
                return new k0_2.b_2(false, "training_category_page_keys(com.oblezo.data.persistent.training.MelmeVioPageKeyObject).\n Expected:\n" + tableInfo24 + "\n Found:\n" + existing24);
            }
            // Uses the same four key positions as user_exam_attempt, followed by two required
            // counts.
            HashMap hashMap25 = new HashMap(6);
            hashMap25.put("card_id", new d1.g_2.a_2("card_id", "TEXT", true, 1, null, 1));
            hashMap25.put("post_id", new d1.g_2.a_2("post_id", "TEXT", true, 2, null, 1));
            hashMap25.put("training_id", new d1.g_2.a_2("training_id", "TEXT", true, 3, null, 1));
            hashMap25.put("task_id", new d1.g_2.a_2("task_id", "TEXT", true, 4, null, 1));
            hashMap25.put("total_comments_count", new d1.g_2.a_2("total_comments_count", "INTEGER", true, 0, null, 1));
            hashMap25.put("user_comments_count", new d1.g_2.a_2("user_comments_count", "INTEGER", true, 0, null, 1));
            HashSet hashSet49 = new HashSet(0);
            HashSet hashSet50 = new HashSet(0);
            d1.g_2 tableInfo25 = new d1.g_2("comments_statistics", hashMap25, hashSet49, hashSet50);
            d1.g_2 existing25 = d1.g_2.a(supportSQLiteDatabase, "comments_statistics");
            if (!tableInfo25.equals(existing25)) {
                return new k0_2.b_2(false, "comments_statistics(com.oblezo.data.persistent.comments.CommentsStatisticsObject).\n Expected:\n" + tableInfo25 + "\n Found:\n" + existing25);
            }
            // session_id at position 1 and device_id at position 2 form the key. created_at is
            // checked as TEXT.
            HashMap hashMap26 = new HashMap(11);
            hashMap26.put("session_id", new d1.g_2.a_2("session_id", "TEXT", true, 1, null, 1));
            hashMap26.put("device_id", new d1.g_2.a_2("device_id", "TEXT", true, 2, null, 1));
            hashMap26.put("created_at", new d1.g_2.a_2("created_at", "TEXT", true, 0, null, 1));
            hashMap26.put("app_version", new d1.g_2.a_2("app_version", "TEXT", true, 0, null, 1));
            hashMap26.put("city", new d1.g_2.a_2("city", "TEXT", false, 0, null, 1));
            hashMap26.put("country", new d1.g_2.a_2("country", "TEXT", false, 0, null, 1));
            hashMap26.put("ip", new d1.g_2.a_2("ip", "TEXT", true, 0, null, 1));
            hashMap26.put("name", new d1.g_2.a_2("name", "TEXT", true, 0, null, 1));
            hashMap26.put("os", new d1.g_2.a_2("os", "TEXT", true, 0, null, 1));
            hashMap26.put("type", new d1.g_2.a_2("type", "TEXT", true, 0, null, 1));
            hashMap26.put("is_current", new d1.g_2.a_2("is_current", "INTEGER", true, 0, null, 1));
            HashSet hashSet51 = new HashSet(0);
            HashSet hashSet52 = new HashSet(0);
            d1.g_2 tableInfo26 = new d1.g_2("user_sessions", hashMap26, hashSet51, hashSet52);
            d1.g_2 existing26 = d1.g_2.a(supportSQLiteDatabase, "user_sessions");
            // The last check is written the other way round: success, with a null message, is
            // returned only here, after all 25 earlier tables have matched.
            if (tableInfo26.equals(existing26)) {
                return new k0_2.b_2(true, null);
            }
            // Reached only when user_sessions alone differs. The message carries both
            // descriptions, like the earlier failures.
            return new k0_2.b_2(false, "user_sessions(com.oblezo.data.persistent.session.UserSessionObject).\n Expected:\n" + tableInfo26 + "\n Found:\n" + existing26);
        }
    }
}
