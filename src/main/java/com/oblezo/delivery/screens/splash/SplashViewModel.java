/*
 * Decides the start state from stored login data and the launch Uri, and publishes it through a
 * SingleLiveEvent that SplashActivity observes. Creating the view model also records the app-open
 * analytics.
 */
package com.oblezo.delivery.screens.splash;

import android.net.Uri;
import android.util.Pair;

import com.oblezo.delivery.common.android.SkillcupViewModel;

import app.engagement.ProfileInteractor;
import app.engagement.WorkspaceManager;

import app.events.SingleLiveEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplashViewModel extends SkillcupViewModel {

    private ProfileInteractor authRepository;
    private WorkspaceManager configRepository;

    private SingleLiveEvent<LoginState> state = new SingleLiveEvent<>();

    public SplashViewModel(ProfileInteractor authRepository, WorkspaceManager configRepository) {
        this.authRepository = authRepository;
        this.configRepository = configRepository;
        trackScreen("Open App");
        trackEvent(
                "Loaded Screen",
                Pair.create("Loaded Screen - Title", "Loading")
        );
    }

    SingleLiveEvent<LoginState> getState() {
        return state;
    }

    void resolveStartState(Uri data) {
        // LOGGED needs all three checks to pass: a token is present, the domain is not secure, and
        // a login is saved. If any check fails, control falls through to the deep-link test.
        if (!authRepository.isTokenMissing() && !configRepository.isSecureDomain() && authRepository.hasLogin()) {
            state.n(LoginState.LOGGED);
        } else {
            boolean isDeepLinkSwap = isDeepLinkToken(data);
            if (isDeepLinkSwap) {
                state.n(LoginState.DEEP_LINK_SWAP_USER);
            } else {
                state.n(LoginState.NO_LOGIN);
            }
        }
    }

    private boolean isDeepLinkToken(Uri data) {
        if (data == null) {
            return false;
        }

        // Matches an https URL whose path starts with /token/, then one or more path characters
        // ending in a slash, then a last segment of letters, digits, underscores, hyphens or dots.
        // The ^ and $ anchors make find test the whole string.
        Pattern tokenPattern = Pattern.compile("^(https:\\/\\/)([^\\/\\s]+)\\/token\\/([\\/(\\w+)]+\\/)([\\w\\-\\.]+)$");
        Matcher matcher = tokenPattern.matcher(data.toString());
        return matcher.find();
    }
}
