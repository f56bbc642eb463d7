package app.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.like.data.LikeRepository;
import app.task.TaskRepository;

import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.like.LikedItem;
import com.oblezo.domain.entity.task.TaskState;
import com.oblezo.domain.entity.task.TaskStateCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Background sync: SyncAllInteractor.syncAll (ResendPendingWork) uploads what was kept locally while it
 * could not be sent: a completed task's patch, a favorite, a like.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAllTest {

    @Test
    public void pendingTaskCompletionsFavoritesAndLikesAreUploaded() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            TaskSyncRepository tasks = s.get(TaskSyncRepository.class);
            // The blocking repository calls run through offMain, as every call in this test does.
            s.offMain(() -> {
                assertNull(s.get(FeedRepository.class).refreshFeed().blockingGet());
                // The in-progress page is saved first so that task k1 exists locally before it is
                // finished.
                assertNull(tasks.fetchTasksByState(TaskState.IN_PROGRESS, 0, 10)
                        .flatMapCompletable(page -> tasks.saveTaskList(page.getData())).blockingGet());
                BasicCard card = s.get(FeedRepository.class).loadFeedDataItem("p2").blockingGet().getBasicCard();
                // kept locally, not sent: a finished task (as ReportSync marks it), a star, a heart
                s.get(TaskRepository.class).deleteTask("k1");
                // the task list reloads (pull-to-refresh) before the patch is sent: the completion stays to be sent
                assertNull(tasks.fetchTasksByState(TaskState.IN_PROGRESS, 0, 10)
                        .flatMapCompletable(page -> tasks.saveTaskList(page.getData())).blockingGet());
                assertNull(s.get(app.favorite.FavoriteRepository.class).addFavorite(new com.oblezo.domain.entity.FavoriteItem(
                        null, "p2", true, card.getFavoriteType(), false, "c2", System.currentTimeMillis())).blockingGet());
                assertNull(s.get(LikeRepository.class).saveLike(new LikedItem("p2", null, "c2", ILikable.Type.POST, true, false,
                        System.currentTimeMillis())).blockingGet());
                return null;
            });

            // Completable.blockingGet returns the error, or null on success, so assertNull means
            // the whole sync ended without failure.
            assertNull(s.offMain(() -> s.get(SyncAllInteractor.class).syncAll(false).blockingGet()));

            TaskStateCounter counter = s.offMain(() -> tasks.getTaskStateCounter().blockingGet());
            // Both counts are compared as one string so a failure shows both values at once.
            assertEquals("in progress 0, completed 2", "in progress " + counter.getInProgress() + ", completed " + counter.getCompleted());
            assertEquals(Integer.valueOf(1), s.offMain(() -> s.get(FavoriteRepository.class).getFavoritesCount().blockingGet()));
            assertTrue(s.offMain(() -> s.get(TaskRepository.class).getTasksToSend().blockingGet().isEmpty()));
            assertTrue(s.offMain(() -> s.get(LikeRepository.class).getNotSentLikes().blockingGet().isEmpty()));
            // The feed is fetched again so p2's like count comes from the server, after the
            // uploaded like.
            assertNull(s.offMain(() -> s.get(FeedRepository.class).refreshFeed().blockingGet()));
            assertEquals(Integer.valueOf(3), s.offMain(() -> s.get(FeedRepository.class).loadFeedDataItem("p2").blockingGet().getBasicCard().getLikesCount()));
        }
    }
}
