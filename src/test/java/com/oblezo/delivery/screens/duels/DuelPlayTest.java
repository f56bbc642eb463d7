package com.oblezo.delivery.screens.duels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import app.engagement.DuelGameRepository;
import app.engagement.ForwardingStudyStore;
import app.engagement.SyncAllInteractor;
import app.events.Empty;

import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.cards.DuelCard;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInSession;

/**
 * Play a duel: DuelActivity (DuelsViewModel) finds an opponent, creates the game (POST /v3/duels/{id}/games),
 * takes the timed answers, shows the result, keeps it in Room duel_result and sends it (POST /v3/games/{id}/answers)
 * through the background resend.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelPlayTest {

    /**
     * Index of the first correct answer. Fails the test if a question has none.
     */
    private static int correctAnswer(DuelCard.DuelQuestion question) {
        for (int i = 0; i < question.getAnswers().size(); i++) {
            if (question.getAnswers().get(i).isCorrect()) {
                return i;
            }
        }
        throw new AssertionError("no correct answer");
    }

    @Test
    public void aDuelPlayedToTheEndIsScoredAndSent() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            DuelCard du1 = DuelCardTest.duel(s, "du1");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), DuelActivity.class)
                    .putExtra("com.oblezo.key_duel_card", du1).putExtra("com.oblezo.key_duel_join", false);
            DuelActivity screen = Robolectric.buildActivity(DuelActivity.class, open).setup().get();
            DuelsViewModel game = ViewModelProviders.of(screen, screen.viewModelFactory).get(DuelsViewModel.class);
            // Synchronized because states may be added on another thread while the test thread
            // reads them.
            List<DuelsViewModel.DuelState> states = Collections.synchronizedList(new ArrayList<>());
            game.getStateStream().subscribe(states::add);

            DuelsBrowseTest.waitFor(() -> states.contains(DuelsViewModel.DuelState.OPPONENT_FOUND));
            // First and last name are on separate lines.
            assertEquals("Bob\nJones", game.getOpponentName());
            game.startReady();
            TestObserver<Empty> resendRequests = null;
            for (int answered = 0; answered < 3; answered++) {
                int shown = answered + 1;
                // Counts the DUEL_QUESTION states rather than checking for one, because earlier
                // questions already put one in the list. The n-th answer waits for the n-th
                // question.
                DuelsBrowseTest.waitFor(() -> Collections.frequency(states, DuelsViewModel.DuelState.DUEL_QUESTION) == shown);
                // A fresh observer before each answer. The one kept is subscribed before the third
                // and last answer, when the finish should ask for the resend.
                resendRequests = s.get(ForwardingStudyStore.class).observeSessionEvents().test();
                game.answerQuestion(correctAnswer(game.getCurrentQuestion()));
            }
            DuelsBrowseTest.waitFor(() -> states.contains(DuelsViewModel.DuelState.DUEL_RESULT));
            // All three answers were chosen correct, so 3.
            assertEquals(3, game.getCorrectCount());
            assertEquals(DuelsViewModel.GarteVia2.COMPLETED, game.getResult());

            // kept in Room until sent, all three answers in; the finish asks for the background resend, which sends it
            DuelsBrowseTest.waitFor(() -> {
                // The unsent row has to hold all three answers, da1, da3 and da5, before the
                // resend is checked.
                String kept = DuelsBrowseTest.rows(s, "SELECT questionsJson FROM duel_result WHERE isSent = 0").toString();
                return kept.contains("da1") && kept.contains("da3") && kept.contains("da5");
            });
            assertTrue("the finish asks for the resend", resendRequests.valueCount() > 0);
            // what the resend work (ResendPendingWork) then runs; WorkManager itself keeps the first test's app
            assertNull(s.offMain(() -> s.get(SyncAllInteractor.class).syncAll(false).blockingGet()));
            String gameId = DuelsBrowseTest.rows(s, "SELECT gameGuid FROM duel_result").get(0);
            DuelGameItem played = s.offMain(() -> s.get(DuelGameRepository.class).fetchGameItem(gameId).blockingGet());
            assertEquals(Integer.valueOf(3), played.getYourScore());
            // The single duel_result row is now marked as sent.
            assertEquals("[1]", DuelsBrowseTest.rows(s, "SELECT isSent FROM duel_result").toString());
        }
    }

    /** Joining a game that is over (the seeded g1, won by Ann) is refused: Landing shows the "duel deleted" alert. */
    @Test
    public void aFinishedGameCannotBeJoined() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // Waits up to 10 s for the fetch to end and takes its first error.
            Throwable refused = s.offMain(() -> s.get(DuelGameRepository.class).fetchGameWithCard("g1")
                    .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0));
            assertEquals(app.duel.exceptions.NotInProgressException.class, refused.getClass());
        }
    }
}
