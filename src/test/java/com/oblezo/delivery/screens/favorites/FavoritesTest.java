package com.oblezo.delivery.screens.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;

import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.FavoriteDataItem;
import com.oblezo.domain.entity.cards.BasicCard;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Favorites: the star of a post (FavoriteRepository.toggleFavorite, as every card, feed and list screen
 * calls it) is kept locally at once and sent by the favorites sync (POST/DELETE /v3/favorites/posts); the
 * profile counts the favorites (FavoriteViewModel) and the favorites screen lists them, each post as the feed's row of
 * its card. Un-starring is sent the same way and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Checks before idling, polls every 10 ms, and fails after 15 s.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Reads the post from the feed cache, so the feed must be refreshed first.
     */
    private static BasicCard post(StandInSession s, String postId) throws Exception {
        return s.offMain(() -> s.get(FeedRepository.class).loadFeedDataItem(postId).blockingGet().getBasicCard());
    }

    /**
     * Takes only the first emission, the current star state and count.
     */
    private static CheckCount star(StandInSession s, BasicCard card) throws Exception {
        return s.offMain(() -> s.get(FavoriteRepository.class).checkFavorite(card).blockingFirst());
    }

    /**
     * Pages of 10 over the favorites. Only the latest list emitted is read. A favorite without a
     * feed item shows as "null".
     */
    private static List<String> favoritesScreen(StandInSession s) throws Exception {
        TestSubscriber<PagedList<FavoriteDataItem>> lists = new RxPagedListBuilder<>(
                s.get(FavoriteRepository.class).getFavoritesFactory(), 10).buildFlowable(BackpressureStrategy.LATEST).test();
        waitFor(() -> lists.valueCount() > 0);
        List<String> posts = new ArrayList<>();
        for (FavoriteDataItem item : lists.values().get(lists.valueCount() - 1)) {
            posts.add(item.getFavoriteItem().getEntityGuid() + " " + (item.getFeedDataItem() != null
                    ? item.getFeedDataItem().getBasicCard().getLabel() : null));
        }
        lists.dispose();
        return posts;
    }

    @Test
    public void aStarredPostIsSentListedAndCountedOnTheProfile() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            FavoriteRepository favorites = s.get(FavoriteRepository.class);
            // Fills the feed cache; null means it completed without error, so p2 can be found.
            assertNull(s.offMain(() -> s.get(FeedRepository.class).refreshFeed().blockingGet()));
            BasicCard card = post(s, "p2");

            // The star is stored locally without waiting, so the check polls until it shows.
            favorites.toggleFavorite(card);
            waitFor(() -> star(s, card).isChecked());
            assertEquals(new CheckCount(true, 1), star(s, card));

            // Sends the star before the screen opens; the screen's own sync would otherwise
            // replace the local list with the server's, which lacks it.
            assertNull(s.offMain(() -> favorites.syncFavorites().blockingGet()));

            assertEquals(Integer.valueOf(1), s.offMain(() ->
                    new FavoriteViewModel(favorites).getFavoriteCount().blockingGet()));
            assertEquals("[p2 The i5 in two minutes]", favoritesScreen(s).toString());
            assertEquals(new CheckCount(true, 1), star(s, post(s, "p2")));

            ActivityController<LandingActivity> screen = Robolectric.buildActivity(LandingActivity.class).setup();
            LandingActivity landing = screen.get();
            // commitNow puts the fragment in place before the view lookup below.
            landing.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, FavoritesFragment.newInstance()).commitNow();
            RecyclerView rows = landing.findViewById(R.id.recycler_view_favorites);
            waitFor(() -> rows.getChildCount() == 1);
            // The screen's own sync stores the server's list over the local one: the un-star follows it, as a user's would.
            SwipeRefreshLayout refreshing = landing.findViewById(R.id.swipe_refresh);
            // The row is read only after the screen's sync ends, so it reflects the server's list.
            waitFor(() -> !refreshing.isRefreshing());
            View row = rows.getChildAt(0);
            // A row that is not a card row fails with "no card row" instead of a
            // NullPointerException.
            assertEquals("Video The i5 in two minutes", row.findViewById(R.id.txt_label) == null ? "no card row"
                    : ((TextView) row.findViewById(R.id.txt_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txt_label)).getText());

            // the user leaves the screen (whose syncs would store the server's list again) and un-stars the post
            screen.pause().stop().destroy();
            // A freshly loaded post is toggled, as a screen would do after the destroy above.
            favorites.toggleFavorite(post(s, "p2"));
            waitFor(() -> !star(s, card).isChecked());
            // Sends the un-star, after which both the count and the star read zero.
            assertNull(s.offMain(() -> favorites.syncFavorites().blockingGet()));
            assertEquals(Integer.valueOf(0), s.offMain(() ->
                    new FavoriteViewModel(favorites).getFavoriteCount().blockingGet()));
            assertEquals(new CheckCount(false, 0), star(s, post(s, "p2")));
        }
    }
}
