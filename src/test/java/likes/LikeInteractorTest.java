package likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.engagement.FeedRepository;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.cards.BasicCard;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Likes: a tap on the like of a post (LikeInteractor.toggleLike, as the feed and card screens call it)
 * shows at once as liked and is sent to the server (POST /v3/likes/posts), which counts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeInteractorTest {

    /**
     * Checks the condition before the first idle. It fails only once the 15 s deadline has passed.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static BasicCard freshPost(StandInSession s, String postId) throws Exception {
        return s.offMain(() -> {
            // null means the refresh ended with neither a value nor an error. The post is then
            // read again after the refresh.
            assertNull(s.get(FeedRepository.class).refreshFeed().blockingGet());
            return s.get(FeedRepository.class).loadFeedDataItem(postId).blockingGet().getBasicCard();
        });
    }

    @Test
    public void aLikedPostShowsLikedAndTheServerCountsTheLike() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LikeInteractor likes = s.get(LikeInteractor.class);
            BasicCard card = freshPost(s, "p2");
            assertEquals(2, card.getLikesCount());

            likes.toggleLike(card);
            // The like shows as checked locally before the server has confirmed it.
            waitFor(() -> s.offMain(() -> likes.observeLike(card).blockingFirst()).isChecked());

            // The feed is refreshed until the server reports the post as liked.
            waitFor(() -> freshPost(s, "p2").isLiked());
            BasicCard served = freshPost(s, "p2");
            assertTrue(served.isLiked());
            assertEquals(3, served.getLikesCount());
            assertEquals(new CheckCount(true, 3), s.offMain(() -> likes.observeLike(served).blockingFirst()));
        }
    }
}
