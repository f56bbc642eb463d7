package com.oblezo.delivery.screens.duels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.engagement.DuelGameRepository;

import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.likefavoriteview.LikesFavoritesView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** The duel card: DuelCardActivity shows the duel, a tap on the heart likes it, "start" opens the duel game. */
@RunWith(RobolectricTestRunner.class)
public class DuelCardTest {

    /**
     * Shared with DuelPlayTest. Fetched off the main thread because of blockingGet.
     */
    static DuelCard duel(StandInSession s, String id) throws Exception {
        return s.offMain(() -> s.get(DuelGameRepository.class).fetchCardsByIds(Collections.singletonList(id)).blockingGet().get(0));
    }

    @Test
    public void theDuelCardShowsTheDuelLikesItAndStartsTheGame() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            DuelCard du1 = duel(s, "du1");
            // Starts unliked, so the like below is a change that can be observed.
            assertFalse(du1.isLiked());
            Intent open = new Intent(RuntimeEnvironment.getApplication(), DuelCardActivity.class)
                    .putExtra("com.oblezo.key_duel_card", du1);
            DuelCardActivity screen = Robolectric.buildActivity(DuelCardActivity.class, open).setup().get();
            // Lets the posted work run before the label is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("EV quiz", ((TextView) screen.findViewById(R.id.text_view_label)).getText().toString());

            ((LikesFavoritesView) screen.findViewById(R.id.likesFavoritesView)).getLikesView().performClick();
            // Re-fetches the duel until the like is stored.
            DuelsBrowseTest.waitFor(() -> duel(s, "du1").isLiked());
            // The count is 2 once this user's like is in.
            assertEquals(2, duel(s, "du1").getLikesCount());

            screen.findViewById(R.id.btn_start).performClick();
            // Read right after the click with no wait, so the start must be recorded
            // synchronously.
            Intent game = shadowOf(screen).getNextStartedActivity();
            assertEquals(DuelActivity.class.getName(), game.getComponent().getClassName());
            assertEquals("du1", ((DuelCard) game.getSerializableExtra("com.oblezo.key_duel_card")).getGuid());
        }
    }
}
