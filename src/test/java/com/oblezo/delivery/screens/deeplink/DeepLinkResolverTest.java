package com.oblezo.delivery.screens.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** The error path: a link to content the backend doesn't know shows the link error dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {

    @Test
    public void aLinkToUnknownContentShowsTheIncorrectLinkDialogAndClosingItLeaves() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeepLinkResolverActivity.class)
                    .putExtra("url", "https://bmw.learnhub.example/post/p404");
            DeepLinkResolverActivity resolver = Robolectric.buildActivity(DeepLinkResolverActivity.class, intent).setup().get();
            waitUntil(() -> resolver.getSupportFragmentManager().findFragmentByTag("DeepLinkErrorDialog") != null);

            DialogFragment shown = (DialogFragment) resolver.getSupportFragmentManager().findFragmentByTag("DeepLinkErrorDialog");
            // waitUntil does not fail on timeout, so this assertion is what fails if the dialog
            // never came.
            assertNotNull("the link error dialog shows", shown);
            Dialog dialog = shown.getDialog();
            assertEquals(resolver.getString(R.string.alert_deeplink_incorrect_link),
                    ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());

            dialog.findViewById(R.id.btn_close).performClick();
            // Lets the close click's work run before checking that the screen is finishing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(resolver.isFinishing());
        }
    }

    /** Runs the main looper until {@code done} holds, for 10 s at most (the caller then asserts). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // A do-while idles the looper once even when the condition already holds.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
    }

    /**
     * Returns true so it can sit last in the loop condition. It sleeps only when the wait
     * continues.
     */
    private static boolean sleep() throws InterruptedException {
        Thread.sleep(20);
        return true;
    }
}
