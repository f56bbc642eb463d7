package com.oblezo.delivery.screens.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.engagement.FavoriteRepository;
import app.engagement.TrainingLoader;
import app.training.cards.TrainingCardsFragment;

import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Take a training: TrainingItemActivity shows the training (TrainingItemViewModel syncs its progress);
 * "Start" opens TrainingCardsFragment, whose TrainingCardsViewModel loads the training's cards in order. Its star
 * adds the training to the favorites (POST /v3/favorites/trainings) and shows it; its share count follows a share.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeTrainingTest {

    /**
     * Polls for up to 15 seconds, draining the main looper before each check, and throws
     * AssertionError on timeout.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static TrainingItemActivity openT1(StandInSession s) throws Exception {
        TrainingLoader loader = s.get(TrainingLoader.class);
        // Syncs t1 into the local store and reads it off the main thread. The screen then gets the
        // loaded item as its extra.
        TrainingItem t1 = s.offMain(() -> {
            loader.syncTrainings(Collections.singletonList("t1")).blockingAwait();
            return loader.getTraining("t1");
        });
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainingItemActivity.class)
                .putExtra("com.oblezo.training_item", t1);
        TrainingItemActivity screen = Robolectric.buildActivity(TrainingItemActivity.class, open).setup().get();
        // Drains so the screen's first load is shown before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aTrainingShowsItsDetailAndStartOpensItsCards() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            TrainingItemActivity screen = openT1(s);

            assertEquals("Electric drive basics", ((TextView) screen.findViewById(R.id.label)).getText().toString());
            // t1 has two cards; the cards list below adds a finish card, making three items.
            assertEquals("2", ((TextView) screen.findViewById(R.id.cards_count)).getText().toString());

            screen.findViewById(R.id.start).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TrainingCardsFragment.class,
                    screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
            RecyclerView cards = screen.findViewById(R.id.cards);
            // the two cards in order, then the finish card
            waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        }
    }

    @Test
    public void theStarAddsTheTrainingToTheFavoritesAndTheShareCountFollowsASharing() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            TrainingItemActivity screen = openT1(s);
            IndicatorView star = ((LikesFavoritesView) screen.findViewById(R.id.likesFavoritesView)).getFavoriteView();
            IndicatorView shares = screen.findViewById(R.id.shareIndicatorView);
            // The share count must load as 0 before the click, so the later 1 comes from the share
            // and not from the initial load.
            waitFor(() -> Integer.valueOf(0).equals(shares.getCount()));

            star.performClick();
            // The tap both checks the star and raises its count to 1.
            waitFor(() -> star.isChecked() && Integer.valueOf(1).equals(star.getCount()));
            FavoriteRepository favorites = s.get(FavoriteRepository.class);
            // Syncs the favorites with the server first, so the count read next reflects the
            // star's POST.
            s.offMain(() -> favorites.syncFavorites().blockingGet());
            assertEquals(Integer.valueOf(1), s.offMain(() -> favorites.getFavoritesCount().blockingGet()));

            shares.performClick();
            // One share raises the count from 0 to 1.
            waitFor(() -> Integer.valueOf(1).equals(shares.getCount()));
        }
    }
}
