package com.oblezo.data.persistent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.card.data.CardEntity;
import app.di2.DatabaseModule;
import app.favorite2.FavoriteObject;
import app.feed3.FeedItem2;
import app.feed3.FeedWithRelations;
import app.hashtag.CardHashTagObject;
import app.mediaquality.MediaQuality2;
import app.notification.cache.NotificationCounterObject;
import app.task2.Task;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The local cache, built as DatabaseModule builds it for the app. */
@RunWith(RobolectricTestRunner.class)
public class SkillcupDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Not final because the upgrade test closes it and reopens it through DatabaseModule, so the
     * same migrations and settings apply as in the app.
     */
    private SkillcupDatabase db = DatabaseModule.provideDatabase(context);

    @After
    public void close() {
        // The upgrade test reassigns db, so this closes whichever instance is current.
        db.close();
        io.shutdown();
    }

    /** Room refuses the main thread, as the app's repositories do: queries run on a worker. */
    private <T> T onIo(Callable<T> job) throws Exception {
        // get() blocks until the job ends and rethrows a failure from it wrapped in an
        // ExecutionException, so a DAO error fails the test.
        return io.submit(job).get();
    }

    /**
     * Only the guid, card guid and timestamp vary. The title is "Post " + guid, e.g. "Post p1",
     * which the upgrade test checks.
     */
    private static FeedItem2 post(String guid, String cardGuid, long timestamp) {
        return new FeedItem2(guid, cardGuid, 0, false, 2, false, 0, timestamp, true, false, 0, 0, true,
                "Post " + guid, "video", false, 0L);
    }

    private List<FeedWithRelations> feedPage() throws Exception {
        // create() yields a LimitOffsetDataSource here. loadRange(0, 10) reads the first ten rows
        // at once, so it must run on the worker.
        return onIo(() -> ((androidx.room.paging.LimitOffsetDataSource<FeedWithRelations>)
                db.feedDao().getFeeds().create()).loadRange(0, 10));
    }

    @Test
    public void feedPageComesBackNewestFirstWithItsCard() throws Exception {
        onIo(() -> {
            db.cardDao().insertCards(Collections.singletonList(
                    new CardEntity("c1", 1, "Engine basics", null, "How it works", 100L, 3, 7, null, null)));
            db.hashtagDao().insertBasicHashtags(Arrays.asList(
                    new CardHashTagObject("c1", "engine", 0), new CardHashTagObject("c1", "basics", 1)));
            db.mediaQualityDao().insertAll(Collections.singletonList(new MediaQuality2(
                    "c1", null, null, "CARD", "image", "default", "jpg", 640, 480, 1.5, "https://cdn/c1.jpg")));
            // The timestamps go in out of order (100, 300, 200), so p2, p3, p1 can only come from
            // sorting newest first, not from insert order.
            db.feedDao().insertFeeds(Arrays.asList(post("p1", "c1", 100L), post("p2", "c1", 300L), post("p3", "c1", 200L)));
            return null;
        });

        List<FeedWithRelations> page = feedPage();

        assertEquals(Arrays.asList("p2", "p3", "p1"), Arrays.asList(
                page.get(0).feedItem.getGuid(), page.get(1).feedItem.getGuid(), page.get(2).feedItem.getGuid()));
        FeedWithRelations first = page.get(0);
        assertEquals("Engine basics", first.cards.get(0).getLabel());
        // Both hashtags belong to card c1, so the relation collects 2.
        assertEquals(2, first.hashTags.size());
        assertEquals("https://cdn/c1.jpg", first.mediaQualities.get(0).getUrl());
    }

    @Test
    public void completedTaskWaitsToBeSentUntilMarkedSent() throws Exception {
        Task task = onIo(() -> {
            db.taskDao().insertAll(Collections.singletonList(
                    new Task("t1", "post", "c1", false, false, 10L, 20L, null, null, false)));
            db.taskDao().markCompleted("t1");
            return db.taskDao().getTask("t1").blockingGet();
        });
        assertTrue(task.isCompleted());
        assertEquals(1, (int) onIo(() -> db.taskDao().getTasksToSend().blockingGet().size()));

        // blockingAwait waits for the update before getTasksToSend runs again.
        onIo(() -> { db.taskDao().markSent(Collections.singletonList("t1")).blockingAwait(); return null; });

        assertTrue(onIo(() -> db.taskDao().getTasksToSend().blockingGet()).isEmpty());
        // Marking a task sent leaves its completed flag as it was.
        assertTrue(onIo(() -> db.taskDao().getTask("t1").blockingGet()).isCompleted());
    }

    @Test
    public void favoriteToggledOfflineStaysPendingUntilSynced() throws Exception {
        onIo(() -> {
            db.favoriteDao().insert(new FavoriteObject("p1", null, 0, true, false, "c1", 5L));
            // This has the same guid as the row above. Only one row stays pending afterwards, so
            // the second insert replaces the first.
            db.favoriteDao().insert(new FavoriteObject("p1", null, 0, false, false, "c1", 6L));
            return null;
        });
        List<FavoriteObject> pending = onIo(() -> db.favoriteDao().getFavorites().blockingGet());
        assertEquals(1, pending.size());
        assertFalse("the last toggle wins: removed", pending.get(0).isAdd());

        onIo(() -> { db.favoriteDao().deleteByGuids(Collections.singletonList("p1")); return null; });

        assertTrue(onIo(() -> db.favoriteDao().getFavorites().blockingGet()).isEmpty());
    }

    @Test
    public void unseenNotificationCountIsTheLastOneStored() throws Exception {
        onIo(() -> {
            db.notificationCounterDao().insert(new NotificationCounterObject(1, 4));
            // Same id 1: the count 2 replaces the 4.
            db.notificationCounterDao().insert(new NotificationCounterObject(1, 2));
            return null;
        });
        assertEquals(2, (int) onIo(() -> db.notificationCounterDao().getUnseenCount().blockingGet()));
        // The observed stream's first emission is the value already stored.
        assertEquals(2, (int) onIo(() -> db.notificationCounterDao().observeUnseenCount().blockingFirst()));
    }

    @Test
    public void upgradeFromVersion280KeepsTheFeed() throws Exception {
        onIo(() -> {
            db.feedDao().insertFeeds(Collections.singletonList(post("p1", "c1", 100L)));
            return null;
        });
        // Closed before the raw SQLite edits, so the file is not held open by Room.
        db.close();
        String path = context.getDatabasePath("skillcup-database").getPath();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Removing both pin columns and setting version 280 makes the reopen go through the
        // upgrade path from 280.
        old.execSQL("ALTER TABLE feed DROP COLUMN is_pinned");
        old.execSQL("ALTER TABLE feed DROP COLUMN pinned_timestamp");
        old.setVersion(280);
        old.close();

        db = DatabaseModule.provideDatabase(context);
        List<FeedWithRelations> page = feedPage();

        assertEquals(1, page.size());
        assertEquals("Post p1", page.get(0).feedItem.getContentTitle());
        // A row that existed before the upgrade reads as not pinned.
        assertFalse(page.get(0).feedItem.isPinned());
    }
}
