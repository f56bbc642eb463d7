/*
 * Runs authorization for AuthorizationActivity. handleDeepLink chooses one of three paths: link
 * authorization, link authorization after wiping user data, or the session flow alone. Each link
 * path fetches a token, authorizes against a host taken from the link, marks authState, and then
 * runs buildSessionFlow. That flow is a chain of preparation steps ending in a version-outdated
 * Single. onLoginResult posts any error through mapError, or puts the flag in loginResult for the
 * activity. logout posts LOGOUT_COMPLETE or its error through the same results channel.
 */
package com.oblezo.delivery.screens.authorize;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import app.engagement.AuthTokenRepository;
import app.engagement.ProfileInteractor;
import app.engagement.PushNotificationHandler;
import app.engagement.PushTokenSync;
import app.engagement.SyncAllInteractor;
import app.engagement.WorkspaceManager;
import app.events.SingleLiveEvent;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.delivery.screens.authentify.AuthStatus;
import com.oblezo.domain.entity.Profile;
import com.oblezo.domain.entity.auth.AuthorizationToken;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import push.OneSignalInteractor;

import io.reactivex.functions.BiConsumer;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.regex.Pattern;

public class AuthorizationViewModel extends SkillcupViewModel {

    private final ProfileInteractor session;
    private final PushNotificationHandler preferences;
    private final WorkspaceManager connectivity;
    private final OneSignalInteractor timer;
    protected AuthTokenRepository tokenRepository;
    /**
     * One-shot result of the session flow, which the activity reads as the update-available flag.
     */
    private final SingleLiveEvent<Boolean> loginResult = new SingleLiveEvent<>();
    private final PushTokenSync tokenRevoker;

    /**
     * Emits true and then completes once link authorization finishes; a late subscriber still
     * receives the value because BehaviorSubject replays it.
     */
    private final BehaviorSubject<Boolean> authState = BehaviorSubject.create();

    public AuthorizationViewModel(
            ProfileInteractor session,
            PushNotificationHandler preferences,
            WorkspaceManager connectivity,
            OneSignalInteractor timer,
            AuthTokenRepository tokenRepository,
            SyncAllInteractor syncAllInteractor,
            PushTokenSync tokenRevoker
    ) {
        new SingleLiveEvent<>();
        this.session = session;
        this.preferences = preferences;
        // Each view model creation counts one launch, which later feeds getLaunchCount in
        // reportLaunchState.
        preferences.countLaunch();
        this.connectivity = connectivity;
        this.timer = timer;
        this.tokenRepository = tokenRepository;
        this.tokenRevoker = tokenRevoker;
        checkNotNull(analytics);
        trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Authorization"));
    }

    /**
     * Subscribes to the session chain when there is no authorization link to handle.
     */
    private void subscribeToSession() {
        addDisposable(buildSessionFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResultCallback()));
    }

    private boolean isAuthorizationLink(Uri link) {
        if (link == null) {
            return false;
        }
        String pattern = "^(https:\\/\\/)([^\\/\\s]+)\\/token\\/([\\/(\\w+)]+\\/)([\\w\\-\\.]+)$";
        return Pattern.compile(pattern).matcher(link.toString()).find();
    }
    /**
     * Check whether authorization is required.
     * @return true if authorization is required, false otherwise.
     */
    private boolean needsLogin() {
        // True only when session.isTokenMissing() and connectivity.isSecureDomain() both return
        // false; handleDeepLink uses it to choose between the wiping and non-wiping link paths.
        return !session.isTokenMissing() && !connectivity.isSecureDomain();
    }

    /**
     * Builds the authorization request for the token received through the link.
     * @param link authorization link
     * @param token token requested for the link
     * @return completable of the authorization request
     */
    private CompletableSource buildRequest(
            Uri link,
            AuthorizationToken token
    ) {
        return buildApiRequest(token, link);
    }

    private void completeAuthorization() {
        authState.onNext(true);
        authState.onComplete();
    }

    private void onLoginResult(Boolean result, Throwable error) {
        // An error is mapped to a status or failure and posted for handleAuthState; on success the
        // flag goes to loginResult instead.
        if (error != null) {
            trackScreen("Failed login");
            postResult(mapError(error));
        } else {
            // If a sync is pending, the flag is set again (except on first launch) and the session
            // is then cleared, before the result is delivered.
            if (session.isSyncPending()) {
                if (!preferences.isFirstLaunch()) {
                    session.setSyncPending(true);
                }
                session.clearSession();
            }
            loginResult.setValue(result);
        }
    }

    private void onLogoutComplete() {
        postResult(AuthStatus.LOGOUT_COMPLETE);
    }

    private CompletableSource revokeAndRequest(Uri uri, AuthorizationToken token) {
        // User data is wiped before the token is used, so the new authorization never runs
        // alongside the previous user's data.
        return tokenRevoker.wipeUserData().andThen(buildApiRequest(token, uri));
    }

    private void completeAuthorizationFlow() {
        authState.onNext(true);
        authState.onComplete();
    }

    private void startLinkAuthorization(Uri link) {
        addDisposable(authorizeWithLink(link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResultCallback()));
    }

    private Single<Boolean> authorizeWithLink(Uri link) {
        // A link that passed isAuthorizationLink has a scheme, host and last segment; otherwise
        // checkNotNull throws before anything is subscribed.
        checkNotNull(link.getScheme());
        checkNotNull(link.getHost());
        checkNotNull(link.getLastPathSegment());
        // Token fetch, authorization and the authState update must all succeed before the session
        // flow runs; its Single supplies the final flag.
        return fetchToken(link)
                .flatMapCompletable((AuthorizationToken token) -> buildRequest(link, token))
                .doOnComplete(this::completeAuthorization)
                .andThen(buildSessionFlow());
    }

    private BiConsumer<Boolean, Throwable> createResultCallback() {
        return this::onLoginResult;
    }

    private Single<AuthorizationToken> fetchToken(Uri link) {
        return tokenRepository.requestAuthorizationToken(
                link.getScheme(),
                link.getLastPathSegment(),
                link.toString());
    }

    /**
     * Authorizes against the host taken from the last path segment of the link,
     * without its "api-" prefix.
     */
    private Completable buildApiRequest(
            AuthorizationToken token,
            Uri link
    ) {
        String apiId = link.getLastPathSegment();
        String apiHost = apiId.startsWith("api-") ? apiId.replaceFirst("api-", "") : apiId;
        String apiUrl = link.getScheme() + "://" + apiHost;
        Uri hostLink = Uri.parse(apiUrl);
        return session.authorize(token, hostLink.toString());
    }

    private void authorizeAndRefresh(Uri link) {
        addDisposable(fetchToken(link)
                .flatMapCompletable(token -> revokeAndRequest(link, token))
                .doOnComplete(this::completeAuthorizationFlow)
                .andThen(buildSessionFlow())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResultCallback()));
    }
    /**
     * Runs the session preparation steps one after another and then emits the readiness result.
     */
    private Single<Boolean> buildSessionFlow() {
        // Each step starts only after the previous one completes; an error skips the remaining
        // steps and reaches onLoginResult as the throwable.
        return connectivity.restoreWorkspace()
                .andThen(preferences.refreshToken())
                .andThen(timer.registerPlayer())
                .andThen(session.loadProfile())
                .andThen(connectivity.isVersionOutdated());
    }

    Observable<Boolean> getAuthState() {
        return authState;
    }

    LiveData<Boolean> getLoginResult() {
        return loginResult;
    }

    void logout() {
        addDisposable(tokenRevoker.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogoutComplete, this::postResult));
    }

    void handleDeepLink(Uri link) {
        // When needsLogin is false, only a matching link starts authorization; with no link,
        // nothing runs at all.
        if (!needsLogin() && isAuthorizationLink(link)){
            startLinkAuthorization(link);
            if (!preferences.isFirstLaunch()) {
                session.setSyncPending(true);
            }
        } else if (needsLogin()) {
            // When needsLogin is true, a matching link goes through the wiping path, and any other
            // input just restores the session.
            if (isAuthorizationLink(link)) {
                if (!preferences.isFirstLaunch()) {
                    session.setSyncPending(true);
                }
                authorizeAndRefresh(link);
            } else {
                subscribeToSession();
            }
        }
    }

    void reportLaunchState(Context context) {
        checkNotNull(session);
        checkNotNull(analytics);
        String deeplinkHostname = this.connectivity.getHostName();
        boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        boolean isFirstLaunch = preferences.isFirstLaunch();
        int launchCount = preferences.getLaunchCount();
        Profile user = session.getProfile();
        if (user != null) {
            // Uses the workspace host name, or the session's default host when that is null;
            // nothing is reported until a profile has been loaded.
            String hostname = deeplinkHostname == null ? session.getDefaultHost() : deeplinkHostname;
            analytics.identifyUser(notificationsEnabled, hostname, user, isFirstLaunch, launchCount);
        }
    }
}
