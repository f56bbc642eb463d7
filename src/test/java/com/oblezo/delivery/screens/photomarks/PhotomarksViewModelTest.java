package com.oblezo.delivery.screens.photomarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;

import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.PhotomarksCard.PhotoTagsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import io.reactivex.observers.TestObserver;
import message.MessageText;
import ru.oblezo.bmwstart.R;
import testing.ReportTrail;
import testing.StandInSession;

/**
 * The photomarks card, through the view model its screen gets from the injected factory: the user taps
 * the hidden marks; each found one is kept, the last one completes the card (reported), and on reopening the card
 * FeedRepository.getPhotomarksState brings the finished state back; on the card's screen the finish shows then.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotomarksViewModelTest {

    /**
     * Mark positions and radius are fractions of the image. Shown at 500 x 500, this one's centre
     * is (125, 250) and its radius 0.1 is 50 px.
     */
    private static final PhotoTagsItem AIRBAG = new PhotoTagsItem(PhotoTagsItem.Type.RED, 0.25f, 0.5f, 0.1f, "Driver airbag");
    /**
     * Shown at 500 x 500, this centre is (375, 100).
     */
    private static final PhotoTagsItem SENSOR = new PhotoTagsItem(PhotoTagsItem.Type.BLUE, 0.75f, 0.2f, 0.1f, "Rain sensor");
    /**
     * The image is square, so showing it at 500 x 500 scales both axes by exactly one half.
     */
    private static final va.g_2 IMAGE = new va.g_2() {
        @Override public int getWidth() { return 1000; }
        @Override public int getHeight() { return 1000; }
    };

    /**
     * The activity is only built, not set up, just to reach its injected factory. Each call gives
     * a fresh view model, so a reopened card shares no state with an earlier one.
     */
    private static PhotomarksViewModel screenViewModel(PhotomarksCard card) {
        PhotomarksCardActivity screen = Robolectric.buildActivity(PhotomarksCardActivity.class).get();
        PhotomarksViewModel viewModel = screen.viewModelFactory.create(PhotomarksViewModel.class);
        viewModel.onCardLoaded(card, new mk.b_2());
        return viewModel;
    }

    /**
     * Polls every 50 ms for up to 10 s. Only the latest message counts, so one replaced by a later
     * message before a poll sees it is missed and the call times out.
     */
    private static MessageText awaitMessage(PhotomarksViewModel viewModel, int resId) throws InterruptedException {
        TestObserver<MessageText> messages = new TestObserver<>();
        viewModel.messageStream().subscribe(messages);
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            List<MessageText> seen = messages.values();
            if (!seen.isEmpty() && seen.get(seen.size() - 1).getResId() == resId) {
                return seen.get(seen.size() - 1);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message " + resId + "; shown: " + messages.values());
    }

    @Test
    public void findingEveryMarkCompletesTheCardAndReopeningShowsItFinished() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            PhotomarksCard card = new PhotomarksCard("c9", "Find the safety features", null, "Two are hidden.", 0L, 0, 0);
            card.setPostId("p9");
            card.setQuestion("Where are the airbag and the rain sensor?");
            card.setItems(Arrays.asList(AIRBAG, SENSOR));

            PhotomarksViewModel viewModel = screenViewModel(card);
            // The card's question comes back as the text of the find-all-marks message.
            assertEquals(card.getQuestion(), awaitMessage(viewModel, R.string.toast_photomark_find_all_marks).getText());
            TestObserver<Boolean> completed = new TestObserver<>();
            viewModel.completedStream().subscribe(completed);

            // shown 500 x 500: a mark is found within half its radius of the image width
            assertFalse(viewModel.onTagTapAt(250f, 100f, 500f, 500f, IMAGE));
            // This tap is about 7 px from the airbag centre (125, 250), inside the 25 px limit.
            // The earlier tap at (250, 100) is far from both marks.
            assertTrue(viewModel.onTagTapAt(130f, 245f, 500f, 500f, IMAGE));
            // Tapping a mark already found still answers true but completes nothing.
            assertTrue(viewModel.onTagTapAt(125f, 250f, 500f, 500f, IMAGE));
            completed.assertNoValues();
            // The last mark completes the card, and the completed stream gives true only now.
            assertTrue(viewModel.onTagTapAt(375f, 100f, 500f, 500f, IMAGE));
            completed.assertValue(true);
            // The completion report is stored under the card id.
            ReportTrail.awaitStored(s, "skillcup.photomarks.completed", "c9");

            // Same card, new view model: without any tap, the finished state has to come back from
            // the stored state.
            PhotomarksViewModel reopened = screenViewModel(card);
            awaitMessage(reopened, R.string.sc_photomarks_finish_default);
            TestObserver<List<PhotoTagsItem>> found = new TestObserver<>();
            reopened.foundTagsStream().subscribe(found);
            // Only the latest emission counts. Marks are in the order of the card's items.
            assertEquals(Arrays.asList(AIRBAG, SENSOR), found.values().get(found.values().size() - 1));
        }
    }

    /**
     * Runs in landscape, so the finish must also show in that layout.
     */
    @Test
    @Config(qualifiers = "land")
    public void theCardShowsItsFinishOnlyOnceTheLastMarkIsFound() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            PhotomarksCard card = new PhotomarksCard("c9", "Find the safety features", null, "Two are hidden.", 0L, 0, 0);
            card.setPostId("p9");
            card.setItems(Arrays.asList(AIRBAG, SENSOR));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotomarksCardActivity.class)
                    .putExtra("com.oblezo.photomarks_card", card).putExtra("com.oblezo.source_type", NavigationSection.FEED);
            // setup() runs the lifecycle so the views exist. The finish stays hidden until the
            // last mark is found.
            PhotomarksCardActivity screen = Robolectric.buildActivity(PhotomarksCardActivity.class, intent).setup().get();
            View finish = screen.findViewById(R.id.button_finish);
            assertFalse(finish.isShown());

            // Taken from the screen's own view model store, so the taps reach the instance the
            // screen observes.
            PhotomarksViewModel viewModel = new ViewModelProvider(screen, screen.viewModelFactory).get(PhotomarksViewModel.class);
            awaitMessage(viewModel, R.string.toast_photomark_find_all_marks);
            assertTrue(viewModel.onTagTapAt(125f, 250f, 500f, 500f, IMAGE));
            assertTrue(viewModel.onTagTapAt(375f, 100f, 500f, 500f, IMAGE));
            // Idling the main looper lets UI updates posted there run. The loop stops as soon as
            // the finish shows, or after 10 s.
            for (long end = System.currentTimeMillis() + 10_000; !finish.isShown() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(finish.isShown());
            // Title, subtitle and button text of the finish, in that order.
            assertEquals(Arrays.asList("All marks found!", "You found every mark on the photo.", "Finish"), Arrays.asList(
                    ((TextView) screen.findViewById(R.id.text_view_finish_title)).getText().toString(),
                    ((TextView) screen.findViewById(R.id.text_view_finish_sub)).getText().toString(),
                    ((TextView) finish).getText().toString()));
        }
    }
}
