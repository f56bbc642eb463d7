package com.oblezo.delivery.screens.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.data.DeepLinkResolver;

import com.oblezo.delivery.screens.CardLandingActivity;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.delivery.screens.duels.DuelCardActivity;
import com.oblezo.delivery.screens.splash.SplashActivity;
import com.oblezo.delivery.screens.training.TrainingItemActivity;
import com.oblezo.delivery.screens.training.category.MelmeVioActivity;
import com.oblezo.delivery.screens.video.VideoCardActivity;
import com.oblezo.domain.entity.basic.IShareable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import testing.StandInSession;

/** A shared link the app is opened with (POST /v3/share/resolve) opens the post, duel, category or training. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void aSharedLinkOpensItsPostDuelCategoryOrTraining() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // p2 is a video post.
            assertOpens(s, IShareable.Type.POST, "p2", VideoCardActivity.class);
            // a longread post opens on its landing page first
            assertOpens(s, IShareable.Type.POST, "p3", CardLandingActivity.class);
            assertOpens(s, IShareable.Type.DUEL, "du1", DuelCardActivity.class);
            assertOpens(s, IShareable.Type.TRAINING_CATEGORY, "cat1", MelmeVioActivity.class);
            assertOpens(s, IShareable.Type.TRAINING, "t1", TrainingItemActivity.class);
        }
    }

    @Test
    public void aSharedLinkOpenedOutsideTheAppReachesTheLauncherWhichHandsItOn() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // The link comes from the same resolver the share action uses.
            String link = s.offMain(() -> s.get(DeepLinkResolver.class).createLink(IShareable.Type.POST, "p2").blockingGet());
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolving through the manifest shows which screen a browser link reaches.
            ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
            assertNotNull(link + " finds a screen", found);
            assertEquals(SplashActivity.class.getName(), found.activityInfo.name);

            // setClassName makes the intent explicit to the resolved screen, as the system would
            // launch it.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    view.setClassName(found.activityInfo.packageName, found.activityInfo.name)).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The launcher passes the link on to AuthorizationActivity with the data unchanged.
            assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(link, next.getDataString());
        }
    }

    /** The link is the one the app's share action gets (GET /v3/share/...); the main screen is opened with it. */
    private static void assertOpens(StandInSession s, IShareable.Type type, String id, Class<?> screen) throws Exception {
        // Builds the link for this type and id, then opens the main screen with it as the intent
        // data.
        String link = s.offMain(() -> s.get(DeepLinkResolver.class).createLink(type, id).blockingGet());
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        LandingActivity landing = controller.get();
        // The link is resolved asynchronously; peek waits for the started screen without consuming
        // it.
        waitUntil(() -> shadowOf(landing).peekNextStartedActivity() != null);
        Intent opened = shadowOf(landing).getNextStartedActivity();
        assertNotNull(link + " opens a screen", opened);
        // The link is the failure message, which names the case that failed.
        assertEquals(link, screen.getName(), opened.getComponent().getClassName());
        // Destroys the landing screen so the next case starts from a new one.
        controller.pause().stop().destroy();
    }

    /** Runs the main looper until {@code done} holds, for 10 s at most (the caller then asserts). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Idles before each check and gives up after 10 s without failing; the caller then
        // asserts.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(20);
        return true;
    }
}
