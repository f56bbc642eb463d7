package com.oblezo.delivery.screens.scorm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.auth2.TokenProvider;
import app.engagement.FeedRepository;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.cards.ScormCard;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.oblezo.bmwstart.R;

import testing.ReportTrail;
import testing.StandInSession;

/** The SCORM card: its start button opens the player on the SCORM player page, signed in as the user, and records the attempt. */
@RunWith(RobolectricTestRunner.class)
public class ScormCardTest {

    @Test
    public void startingTheCardOpensThePlayerWithTheUsersTokensAndTheCard() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // Loaded with details through the feed repository, so the card carries what the player
            // needs.
            ScormCard card = (ScormCard) s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c9")).blockingGet().get(0));
            // These extra keys are the ones the card screen reads.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScormCardActivity.class)
                    .putExtra("com.oblezo.key_scorm_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            ScormCardActivity screen = Robolectric.buildActivity(ScormCardActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("Start", ((TextView) screen.findViewById(R.id.start)).getText().toString());
            screen.findViewById(R.id.start).performClick();
            Intent next = null;
            // Polls up to 15 s for the start the click triggers, idling the main looper each time.
            for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // The player is built from the intent the card screen started.
            ScormPlayerActivity player = Robolectric.buildActivity(ScormPlayerActivity.class, next).setup().get();
            Uri launched = Uri.parse(shadowOf((WebView) player.findViewById(R.id.web_view)).getLastLoadedUrl());

            AuthorizationToken token = s.get(TokenProvider.class).getToken();
            // Scheme and authority only; the path and other parameters are not checked.
            assertEquals("https://scorm.player.example", launched.getScheme() + "://" + launched.getAuthority());
            assertEquals(token.getAccessToken(), launched.getQueryParameter("access_token"));
            assertEquals(token.getRefreshToken(), launched.getQueryParameter("refresh_token"));
            assertEquals("bmw.learning.example", launched.getQueryParameter("company"));
            assertEquals("c9", launched.getQueryParameter("card_id"));
            // Starting the player finishes the card screen.
            assertEquals(true, screen.isFinishing());

            // the attempt is recorded: kept, then sent
            ReportTrail.awaitStored(s, "skillcup.scorm.in_progress", "c9");
            // send is expected to return an empty list. The server then lists the event for the
            // card.
            assertEquals(Collections.emptyList(), ReportTrail.send(s));
            assertEquals(true, ReportTrail.serverEvents(s, "c9").contains("skillcup.scorm.in_progress"));
        }
    }
}
