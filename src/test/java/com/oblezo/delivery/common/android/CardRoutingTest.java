package com.oblezo.delivery.common.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.oblezo.delivery.screens.audio.AudioCardActivity;
import com.oblezo.delivery.screens.exam.ExamCardActivity;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.longread.LongreadCardActivity;
import com.oblezo.delivery.screens.mycase.CaseCardActivity;
import com.oblezo.delivery.screens.openquestion.OpenQuestionCardActivity;
import com.oblezo.delivery.screens.photo.PhotoCardActivity;
import com.oblezo.delivery.screens.photomarks.PhotomarksCardActivity;
import com.oblezo.delivery.screens.scorm.ScormCardActivity;
import com.oblezo.delivery.screens.survey.SurveyCardActivity;
import com.oblezo.delivery.screens.test.TestCardActivity;
import com.oblezo.delivery.screens.timeline.timeline.TimelineCardActivity;
import com.oblezo.delivery.screens.video.VideoCardActivity;
import com.oblezo.delivery.screens.youtube.YoutubeCardActivity;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.cards.ExamCard;
import com.oblezo.domain.entity.cards.LongreadCard;
import com.oblezo.domain.entity.cards.OpenQuestionCard;
import com.oblezo.domain.entity.cards.PhotoCard;
import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.ScormCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.cards.TimelineCard;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** A card opened through the event hub starts the screen of its type, with the card. */
@RunWith(RobolectricTestRunner.class)
public class CardRoutingTest {

    @Test
    public void eachCardTypeOpensItsOwnScreen() {
        // LinkedHashMap keeps the listed order, so the cards are opened and reported in a fixed
        // sequence.
        Map<BasicCard, Class<?>> screens = new LinkedHashMap<>();
        screens.put(new PhotoCard("c-photo", "Photo", null, "", 0L, 0, 0), PhotoCardActivity.class);
        screens.put(new VideoCard("c-video", "Video", null, "", 0L, 0, 0), VideoCardActivity.class);
        screens.put(new AudioCard("c-audio", "Audio", null, "", 0L, 0, 0), AudioCardActivity.class);
        screens.put(new TimelineCard("c-timeline", "Timeline", null, "", 0L, 0, 0), TimelineCardActivity.class);
        screens.put(new LongreadCard("c-longread", "Longread", null, "", 0L, 0, 0), LongreadCardActivity.class);
        screens.put(new TestCard("c-test", "Test", null, "", 0L, 0, 0), TestCardActivity.class);
        screens.put(new CaseCard("c-case", "Case", null, "", 0L, 0, 0), CaseCardActivity.class);
        screens.put(new PhotomarksCard("c-marks", "Photomarks", null, "", 0L, 0, 0), PhotomarksCardActivity.class);
        screens.put(new SurveyCard("c-survey", "Survey", null, "", 0L, 0, 0), SurveyCardActivity.class);
        screens.put(new OpenQuestionCard("c-question", "Open question", null, "", 0L, 0, 0), OpenQuestionCardActivity.class);
        screens.put(new YoutubeVideoCard("c-youtube", "YouTube", null, "", 0L, 0, 0), YoutubeCardActivity.class);
        screens.put(new ExamCard("c-exam", "Exam", null, "", 0L, 0, 0), ExamCardActivity.class);
        // ScormCard takes two more arguments: a package URL and the version string "1.2".
        screens.put(new ScormCard("c-scorm", "SCORM", null, "", 0L, 0, 0, "http://scorm.example/c-scorm", "1.2"),
                ScormCardActivity.class);

        // One host serves every card. Each loop takes its intent off the queue, so the next loop
        // only sees its own.
        LandingActivity host = Robolectric.buildActivity(LandingActivity.class).setup().get();
        for (Map.Entry<BasicCard, Class<?>> screen : screens.entrySet()) {
            BasicCard card = screen.getKey();
            // The post guid is derived from the card, e.g. "p-c-photo" for the photo card.
            host.navigationSource.openCard(null, null, "p-" + card.getGuid(), card, BaseNavigationActivity.NavigationSection.FEED);
            // openCard is delivered through the main looper. Idling runs it before the started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idle();

            Intent opened = shadowOf(host).getNextStartedActivity();
            assertNotNull(card.getType() + " opens a screen", opened);
            assertEquals(card.getType() + " opens its screen", screen.getValue().getName(), opened.getComponent().getClassName());
            assertEquals(card.getType() + " hands on the card", card.getGuid(), cardOf(opened).getGuid());
        }
    }

    /**
     * The extra's key is not relied on: the first BasicCard value found is taken. No card gives an
     * AssertionError that lists the extras.
     */
    private static BasicCard cardOf(Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras fails here with a NullPointerException instead.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof BasicCard) {
                return (BasicCard) extras.get(key);
            }
        }
        throw new AssertionError("No card in " + extras);
    }
}
