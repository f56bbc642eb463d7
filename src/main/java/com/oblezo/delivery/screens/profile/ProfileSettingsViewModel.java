/*
 * Thin view model over two injected dependencies. observeProfile returns profileInteractor's
 * profile stream unchanged, and logout returns the result of wipeUserData on the PushTokenSync
 * held as logoutInteractor. Nothing here subscribes.
 */
package com.oblezo.delivery.screens.profile;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.Profile;

import app.engagement.ProfileInteractor;
import app.engagement.PushTokenSync;

import app.util.Maybe;

import ik.b_2;
import ik.n_2;

public final class ProfileSettingsViewModel extends SkillcupViewModel {

    private final ProfileInteractor profileInteractor;
    private final PushTokenSync logoutInteractor;

    public ProfileSettingsViewModel(ProfileInteractor profileInteractor, PushTokenSync logoutInteractor) {
        this.profileInteractor = profileInteractor;
        this.logoutInteractor = logoutInteractor;
    }

    public final n_2<Maybe<Profile>> observeProfile() {
        n_2<Maybe<Profile>> subscribeForProfile = profileInteractor.observeProfile();
        return subscribeForProfile;
    }

    public final b_2 logout() {
        return logoutInteractor.wipeUserData();
    }
}
