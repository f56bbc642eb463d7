package com.oblezo.data.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.viewWithText;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.engagement.CommentLoader;
import app.engagement.DuelGameRepository;
import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;
import app.engagement.TrainingLoader;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.screens.comment.AddCommentActivity;
import com.oblezo.delivery.screens.test.TestCardActivity;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.comments.CardComment;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.oblezo.bmwstart.R;

import testing.PhoneProcessApp;
import testing.ReportTrail;
import testing.StandInSession;

/**
 * Background sync as the app runs it: what a screen keeps (a card's reports, a comment) is sent by
 * ResendPendingWork, which the app schedules (SkillcupApp's session chain) and WorkManager runs once the network
 * is validated: each report once, and nothing more while the app is idle; a report made offline is kept and sent
 * once back online; a favorite starred or un-starred is sent the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneProcessApp.class)
public class ResendPendingWorkTest {

    private static void tap(View view) {
        while (!(view.getParent() instanceof RecyclerView) && !view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // Checks done before idling, so a condition already true returns at once. It fails with
        // "timed out" after 20 s.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Keeps the main looper running for the given time; this is how a phone would sit idle.
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static int resendRuns() throws Exception {
        List<WorkInfo> runs = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("ResendPendingWork").get();
        return runs.size();
    }

    private static TestCard testCard(StandInSession s) throws Exception {
        return (TestCard) s.offMain(() -> s.get(FeedRepository.class)
                .loadCardsWithDetails(Collections.singletonList("c4")).blockingGet().get(0));
    }

    /** Answers the test card c4 on its screen: its opened and completed reports. */
    private static void answerTestCard(TestCard card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCardActivity.class)
                .putExtra("com.oblezo.extra_test_card", card)
                .putExtra("com.oblezo.source_type", NavigationSection.FEED);
        TestCardActivity screen = Robolectric.buildActivity(TestCardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the answer "DC fast charger", then presses next twice. This produces the opened
        // and completed reports.
        tap(viewWithText(screen.getWindow().getDecorView(), "DC fast charger"));
        tap(screen.findViewById(R.id.txt_next));
        tap(screen.findViewById(R.id.txt_next));
    }

    @Test
    public void reportsAndACommentArePostedOnceAndAnIdleAppSendsNothingMore() throws Exception {
        PhoneProcessApp app = (PhoneProcessApp) RuntimeEnvironment.getApplication();
        try (StandInSession s = StandInSession.signedIn()) {
            app.setOnline(true);
            idleFor(1000); // as on a phone, the main thread has run a moment since the start (the app's chains subscribe there)
            answerTestCard(testCard(s));
            // Waits on the server's record, not the local store, so the completion has really been
            // posted.
            idleUntil(() -> ReportTrail.serverEvents(s, "c4").contains("skillcup.test.completed"));
            Intent intent = new Intent(app, AddCommentActivity.class)
                    .putExtra("com.oblezo.card_key", s.offMain(() -> s.get(FeedRepository.class)
                            .loadCardsWithDetails(Collections.singletonList("c6")).blockingGet().get(0)))
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            AddCommentActivity comment = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
            ((EditText) comment.findViewById(R.id.edit_comment)).setText("Busy but good");
            comment.findViewById(R.id.img_send).performClick();
            CommentLoader comments = s.get(CommentLoader.class);
            idleUntil(() -> !s.offMain(() -> comments.observeComments(null, null, "c6").blockingLast()).isEmpty());
            // Run count taken after everything has been sent. The 3 s idle below must not add to
            // it.
            int runs = resendRuns();
            idleFor(3000);

            List<String> texts = new ArrayList<>();
            for (CardComment posted : s.offMain(() -> comments.observeComments(null, null, "c6").blockingLast())) {
                texts.add(posted.getText());
            }
            assertEquals("[skillcup.test.opened, skillcup.test.completed]", ReportTrail.serverEvents(s, "c4").toString());
            assertEquals("[Busy but good]", texts.toString());
            // Nothing left in the local store: every report was delivered.
            assertTrue(ReportTrail.stored(s).isEmpty());
            assertEquals("resend runs while idle", runs, resendRuns());
        }
    }

    @Test
    public void aReportMadeOfflineIsKeptAndSentOnceBackOnline() throws Exception {
        PhoneProcessApp app = (PhoneProcessApp) RuntimeEnvironment.getApplication();
        try (StandInSession s = StandInSession.signedIn()) {
            TestCard card = testCard(s);
            idleFor(1000);
            // Goes offline only after the start-up idle, so the session's chains have already
            // subscribed.
            app.setOnline(false);
            // the app finds itself offline on its next call
            s.offMain(() -> { s.get(FeedRepository.class).refreshFeed().onErrorComplete().blockingAwait(); return null; });
            answerTestCard(card);
            ReportTrail.awaitStored(s, "skillcup.test.completed", "c4");
            // the resend work waits for the network
            ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
            // Waits until the resend work is enqueued and a network callback is registered. Only
            // then can going back online be noticed.
            idleUntil(() -> resendRuns() > 0 && !shadowOf(network).getNetworkCallbacks().isEmpty());

            app.setOnline(true);
            // An empty store means the kept reports were sent after reconnecting.
            idleUntil(() -> ReportTrail.stored(s).isEmpty());

            assertEquals("[skillcup.test.opened, skillcup.test.completed]", ReportTrail.serverEvents(s, "c4").toString());
        }
    }

    /** No resend run waits or runs (the user un-stars a while after starring). */
    private static boolean resendIdle() throws Exception {
        for (WorkInfo run : WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("ResendPendingWork").get()) {
            // isFinished covers succeeded, failed and cancelled; anything else is still waiting or
            // running.
            if (!run.getState().isFinished()) return false;
        }
        return true;
    }

    private static int serverFavorites(StandInSession s) throws Exception {
        return s.offMain(() -> s.get(FavoriteRepository.class).getFavoritesCount().blockingGet());
    }

    private static BasicCard p2(StandInSession s) throws Exception {
        return s.offMain(() -> s.get(FeedRepository.class).loadFeedDataItem("p2").blockingGet().getBasicCard());
    }

    @Test
    public void starsOnAPostADuelAndATrainingAreSentByThemselvesAndSoIsAnUnStar() throws Exception {
        PhoneProcessApp app = (PhoneProcessApp) RuntimeEnvironment.getApplication();
        try (StandInSession s = StandInSession.signedIn()) {
            app.setOnline(true);
            idleFor(1000);
            FavoriteRepository favorites = s.get(FavoriteRepository.class);
            TrainingLoader trainings = s.get(TrainingLoader.class);
            TrainingItem t1 = s.offMain(() -> {
                // Training t1 and post p2 are loaded locally first, so they can be starred.
                trainings.syncTrainings(Collections.singletonList("t1")).blockingAwait();
                s.get(FeedRepository.class).refreshFeed().blockingAwait();
                return trainings.getTraining("t1");
            });
            favorites.toggleFavorite(p2(s));
            favorites.toggleFavorite(s.offMain(() -> s.get(DuelGameRepository.class)
                    .fetchCardsByIds(Collections.singletonList("du1")).blockingGet().get(0)));
            favorites.toggleFavorite(t1);
            // Waits for all three stars on the server and for no run pending. The un-star that
            // follows is then sent by a run of its own.
            idleUntil(() -> serverFavorites(s) == 3 && resendIdle());

            favorites.toggleFavorite(p2(s));
            // Three stars minus the un-starred p2 leaves 2.
            idleUntil(() -> serverFavorites(s) == 2);
            int runs = resendRuns();
            idleFor(3000);
            assertEquals("resend runs while idle", runs, resendRuns());
        }
    }
}
