package com.oblezo.delivery.screens.profile;

import static org.junit.Assert.assertEquals;

import com.oblezo.domain.entity.Profile;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Job 45, profile: the profile screen's refresh (ProfileViewModel.getLogoutAction, as ProfileFragment calls it)
 * loads GET /v3/user/profile, and the profile stream the screen shows gives Ann's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void theProfileScreenShowsTheSignedInUsersData() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ProfileViewModel viewModel = s.get(ProfileViewModel.class);
            s.offMain(() -> { viewModel.getLogoutAction().blockingAwait(); return null; });

            Profile profile = s.offMain(() -> viewModel.getProfileStream().blockingFirst()).get();
            assertEquals("Ann Smith ann@bmw.example +10000000001", profile.getFirstName() + " " + profile.getLastName()
                    + " " + profile.getEmail() + " " + profile.getPhone());
            assertEquals("Sales consultant Munich Sales", profile.getPosition() + " " + profile.getLocation() + " "
                    + profile.getDepartment());
            assertEquals("ann@bmw.example", viewModel.getUserEmail());
        }
    }
}
