package com.oblezo.delivery.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.engagement.ProfileInteractor;

import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.Profile;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Profile: the profile screen's refresh (ProfileViewModel.getLogoutAction, as ProfileFragment calls it)
 * loads GET /v3/user/profile, and the profile stream the screen shows gives Ann's data; her photo is changed from
 * the profile tab (picked, cropped, POST /v3/resources/upload, PATCH /v3/user/profile) and deleted again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void theProfileScreenShowsTheSignedInUsersData() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ProfileViewModel viewModel = s.get(ProfileViewModel.class);
            // This is the same call the profile screen makes to refresh. It blocks until the
            // profile has loaded.
            s.offMain(() -> { viewModel.getLogoutAction().blockingAwait(); return null; });

            // The first value of the stream the screen shows, unwrapped.
            Profile profile = s.offMain(() -> viewModel.getProfileStream().blockingFirst()).get();
            assertEquals("Ann Smith ann@bmw.example +10000000001", profile.getFirstName() + " " + profile.getLastName()
                    + " " + profile.getEmail() + " " + profile.getPhone());
            assertEquals("Sales consultant Munich Sales", profile.getPosition() + " " + profile.getLocation() + " "
                    + profile.getDepartment());
            assertEquals("ann@bmw.example", viewModel.getUserEmail());
        }
    }

    @Test
    public void aPhotoPickedOnTheProfileIsUploadedAndCanBeDeletedAgain() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ProfileInteractor profile = s.get(ProfileInteractor.class);
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            // the profile tab; the bar ignores taps within a second of the last one, so it is tapped until the tab shows
            waitUntil(() -> landing.findViewById(R.id.image_view_avatar) != null
                    || !landing.findViewById(R.id.select_profile).performClick());
            // An 8 x 8 PNG in the cache directory: the file the picker will return.
            File image = new File(landing.getCacheDir(), "me.png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            // The photo dialog is kept so the next wait can tell when a newer dialog, the picker,
            // has opened.
            Dialog photoDialog = photoDialogItem(landing, R.id.text_view_upload);
            waitUntil(() -> ShadowDialog.getLatestDialog() != photoDialog); // the picker, opened after a debounce
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The picker is started for a result with ACTION_GET_CONTENT.
            Intent pick = shadowOf(landing).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // Answering with the file's uri makes the screen start the cropper.
            shadowOf(landing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            Intent crop = shadowOf(landing).getNextStartedActivityForResult().intent;
            // The cropper runs on the crop intent. Its result code and intent are handed back to
            // the screen as its answer.
            Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
            shadowOf(landing).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            // The avatar changes only after both upload and profile update, to a url under the
            // upload prefix.
            waitUntil(() -> profile.getProfile().getAvatar().startsWith("http://cdn.learning.example/uploads/"));

            photoDialogItem(landing, R.id.text_view_delete);
            // Deleting the photo resets the avatar to the default image url.
            waitUntil(() -> profile.getProfile().getAvatar().equals("https://media.example/static/img/users/default.jpg"));
        }
    }

    /** Taps the avatar, then an item of the photo dialog it opens. */
    private static Dialog photoDialogItem(LandingActivity landing, int item) {
        // The avatar must already be on screen, that is, the profile tab shown.
        landing.findViewById(R.id.image_view_avatar).performClick();
        // Idling lets the dialog open before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(item).performClick();
        return dialog;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before any idling, so one already true returns at once.
        // Otherwise it fails after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
