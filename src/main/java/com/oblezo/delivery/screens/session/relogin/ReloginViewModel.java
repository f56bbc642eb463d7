/*
 * Re-logs the user in with only a password, taking the login from the client id stored by the
 * session interactor. It joins these steps, in written order, into one task kept through
 * addDisposable: team loading, authentication, device registration, clearing stored sessions, then
 * the steps from buildLoginChain (workspace restore, token refresh, push player registration,
 * profile load, version check). On success it posts SUCCESS, sets the analytics user id and emits
 * on loginEvents. On error it tracks a failed login and posts the status from mapError. Every
 * instance shares one static DeviceInfo.
 */
package com.oblezo.delivery.screens.session.relogin;

import android.os.Build;
import android.util.Pair;

import session.SessionInteractor;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.delivery.screens.authentify.AuthStatus;
import com.oblezo.domain.entity.device.DeviceInfo;

import app.engagement.ProfileInteractor;
import app.engagement.PushNotificationHandler;
import app.engagement.WorkspaceManager;

import gm.e_2;

import hl.Schedulers;

import ik.b_2;
import ik.t_2;

import lk.AndroidSchedulers;

import kotlin.Unit;

import push.OneSignalInteractor;

import app.state.ValueStateHolder;

import app.session.data.LoginSessionRepository;

import java.util.UUID;

public final class ReloginViewModel extends SkillcupViewModel {
    /**
     * Emits Unit once for each successful login; its loading flag is set to true from a callback
     * on the team-loading step.
     */
    private final ValueStateHolder<Unit> loginEvents;
    private final WorkspaceManager teamsInteractor;
    private final ProfileInteractor profileInteractor;
    private final SessionInteractor sessionInteractor;
    private final OneSignalInteractor oneSignalInteractor;
    private final PushNotificationHandler firebaseInteractor;
    private final LoginSessionRepository sessionLocalStore;

    public ReloginViewModel(
            WorkspaceManager teamsInteractor,
            ProfileInteractor profileInteractor,
            SessionInteractor sessionInteractor,
            OneSignalInteractor oneSignalInteractor,
            PushNotificationHandler firebaseInteractor,
            LoginSessionRepository sessionLocalStore
    ) {
        this.teamsInteractor = teamsInteractor;
        this.profileInteractor = profileInteractor;
        this.sessionInteractor = sessionInteractor;
        this.oneSignalInteractor = oneSignalInteractor;
        this.firebaseInteractor = firebaseInteractor;
        this.sessionLocalStore = sessionLocalStore;
        loginEvents = new ValueStateHolder<>();
    }

    public ValueStateHolder<Unit> getLoginEvents() {
        return loginEvents;
    }

    /**
     * IN_PROGRESS is posted before any work starts. The password is used only by authenticate; the
     * login never comes from user input.
     */
    public void login(String password) {
        trackScreen("Log in");
        postResult(AuthStatus.IN_PROGRESS);

        // strip the surrounding quotes from the stored client id
        String login = e_2.E(sessionInteractor.getClientId(), "\"", "\"");

        b_2 login0 = teamsInteractor
                .loadTeamsForUser(login)
                .p(__ -> loginEvents.setLoading(true));

        // Authentication and device registration both get the same static deviceInfo, and the
        // buildLoginChain steps come after stored sessions are cleared.
        t_2<Boolean> mainLogins = login0
                .c(profileInteractor.authenticate(login, password, deviceInfo))
                .c(profileInteractor.registerDevice(deviceInfo))
                .c(sessionLocalStore.clearSessions())
                .f(buildLoginChain());

        // The subscription is handed to addDisposable. Success handling receives the login
        // captured above, not the Boolean the chain emits.
        addDisposable(
                mainLogins
                        .G(Schedulers.c())
                        .x(AndroidSchedulers.a())
                        .E(b -> onLoginSuccess(login), this::onLoginError)
        );
    }

    /**
     * Posts SUCCESS first, then records the login as the analytics user id, then emits one Unit to
     * loginEvents observers.
     */
    private void onLoginSuccess(String login) {
        postResult(AuthStatus.SUCCESS);
        analytics.setUserId(login);
        loginEvents.postValue(Unit.INSTANCE);
        trackEvent("Successful login",
                Pair.create("Succesful login - Type", "Login by Email"));
    }

    private void onLoginError(Throwable t) {
        reportLoginFailure(t);
    }

    /**
     * Builds a new chain on each login call; isVersionOutdated is attached last, matching the
     * Boolean type of the whole login chain.
     */
    private t_2<Boolean> buildLoginChain() {
        return teamsInteractor.restoreWorkspace()
                .c(firebaseInteractor.refreshToken())
                .c(oneSignalInteractor.registerPlayer())
                .c(profileInteractor.loadProfile())
                .f(teamsInteractor.isVersionOutdated());
    }

    /**
     * Every error from the login chain ends here: one "Failed login" event is tracked, then
     * mapError turns the throwable into the status shown to the screen.
     */
    private void reportLoginFailure(Throwable t) {
        trackEvent("Failed login",
                Pair.create("Failed login - Type", "Login by Email")
        );
        postResult(mapError(t));
    }

    // Device description passed to login and device registration; the id is random per process.
    private static final DeviceInfo deviceInfo;

    static {
        String deviceUuid = UUID.randomUUID().toString();
        String versionRelease = Build.VERSION.RELEASE;
        String version = "2.21.0";
        // For example, manufacturer "Acme" and model "X1" give the model string "Acme X1".
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        deviceInfo = new DeviceInfo(deviceUuid, versionRelease, version, deviceModel);
    }
}
