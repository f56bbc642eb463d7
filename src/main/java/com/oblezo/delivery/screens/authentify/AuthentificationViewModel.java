/*
 * Runs an email login for the login screen and reports each stage through postResult, which the
 * activity observes. login validates the credentials first. It then chains the team lookup,
 * authentication and device registration with one DeviceInfo, and routes the outcome to
 * onLoginSuccess or onLoginError. Analytics events mark screen load, attempt, failure and success.
 * The email of the last validated attempt is kept for the session-limit screen.
 */
package com.oblezo.delivery.screens.authentify;

import android.os.Build;
import android.util.Pair;

import errors.ValidationError;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.device.DeviceInfo;

import app.engagement.WorkspaceManager;
import app.engagement.ProfileInteractor;

import java.util.UUID;

import mappers.ErrorMapper;

import events.SessionLimitEvent;

import unauthorized.DeviceLimitException;

import inputs.CredentialsInput;

import validation.ValidationRule;

public class AuthentificationViewModel extends SkillcupViewModel {
    private final WorkspaceManager sessionService;
    private final ProfileInteractor authService;
    private final ValidationRule<CredentialsInput> credentialsValidator;
    /**
     * Built once per view model, so one random UUID is generated per instance and reused by both
     * authenticate and registerDevice on every attempt.
     */
    private final DeviceInfo deviceInfo = new DeviceInfo(UUID.randomUUID().toString(), Build.VERSION.RELEASE, "2.21.0", Build.MANUFACTURER + " " + Build.MODEL);
    private final ErrorMapper errorMapper;
    /**
     * Null until a login passes validation; set only in login's valid branch.
     */
    private String email;

    public AuthentificationViewModel(WorkspaceManager sessionService, ProfileInteractor authService, ValidationRule<CredentialsInput> credentialsValidator, ErrorMapper errorMapper) {
        this.sessionService = sessionService;
        this.authService = authService;
        this.credentialsValidator = credentialsValidator;
        this.errorMapper = errorMapper;
        super.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Login by Email"));
    }

    private void onLoginError(Throwable throwable) {
        if (throwable instanceof DeviceLimitException) {
            // the account is at its device limit: the login screen opens the session-limit flow
            postResult(new SessionLimitEvent());
            return;
        }
        trackEvent("Failed login", Pair.create("Failed login - Type", "Login by Email"));
        postResult(mapError(throwable));
    }

    private void onLoginSuccess(String user) {
        completeLogin(user);
    }

    private void completeLogin(String user) {
        postResult(AuthStatus.SUCCESS);
        analytics.setUserId(user);
        trackEvent("Successful login", Pair.create("Succesful login - Type", "Login by Email"));
    }

    void login(String email, String password) {
        yf.l_2.k(sessionService);
        yf.l_2.k(authService);
        ValidationError validationError = credentialsValidator.validate(new CredentialsInput(email, password));
        if (validationError != null) {
            // Invalid input posts the mapped error without IN_PROGRESS, so the loader never
            // appears and no request starts.
            postResult(errorMapper.map(validationError));
        } else {
            this.email = email;
            trackScreen("Log in");
            postResult(AuthStatus.IN_PROGRESS);
            // Each attempt adds a new disposable; onLoginSuccess and onLoginError are the two
            // callbacks handed to the last call in the chain.
            addDisposable(sessionService.loadTeamsForUser(email).c(authService.authenticate(email, password, deviceInfo)).c(authService.registerDevice(deviceInfo)).D(hl.a_2.c()).v(lk.a_2.a()).B(() -> AuthentificationViewModel.this.onLoginSuccess(email), throwable -> AuthentificationViewModel.this.onLoginError(throwable)));
        }
    }

    String getAccessToken() {
        return authService.getAccessToken();
    }

    String getEmail() {
        return email;
    }
}
