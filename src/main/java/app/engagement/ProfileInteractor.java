package app.engagement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.domain.entity.Profile;
import com.oblezo.domain.entity.ProfileKt;
import com.oblezo.domain.entity.Team;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.device.DeviceInfo;
import com.oblezo.domain.entity.session.LoginSession;
import com.oblezo.domain.entity.session.SessionPageHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import api.factory.AuthRepository;
import app.auth2.TokenProvider;
import app.errors.ErrorCallback;
import app.password.PasswordError2;
import app.prefs.KeyValueStore;
import app.session.repo.SessionRepository;
import app.util.Maybe;
import auth.AesCipher;
import ik.b_2;
import ik.n_2;
import ik.t_2;
import io.reactivex.Completable;
import io.reactivex.Single;
import profile.repository.ProfileRepository;
import validation.EmptyCurrentPasswordException;
import validation.PasswordMismatchException;
import validation.PasswordRequiredValidationRule;

/**
 * The signed-in user: sign-in with login and password (or with a token from a magic link), the stored
 * token and login, the profile (loaded from the server and kept for the screens), the avatar, the password,
 * the user's login sessions and the local flags of the session (push prompt, pending sync).
 */
public class ProfileInteractor {

    /** The profile of the signed-in user, as JSON; {@link UserNameKt} reads the first name from it. */
    public static final String KEY_PROFILE = "com.oblezo.key_user_profile";
    /** The login (e-mail) of the last sign-in, as JSON (also read by session.SessionCache). */
    public static final String KEY_LOGIN = "com.oblezo.key_user_login";
    /** The authorization code of the last sign-in; the device-limit flow asks for an e-mailed code with it. */
    public static final String KEY_AUTHORIZATION_CODE = "com.oblezo.key_authorization_code";
    /** Whether the "push notifications can be turned off" prompt is still to be shown. */
    public static final String KEY_PUSH_PROMPT = "com.oblezo.key_push_prompt";
    /** Whether the data of the session is to be synced again (a new sign-in or a link sign-in). */
    public static final String KEY_SYNC_PENDING = "com.oblezo.key_sync_pending";
    private static final String KEY_SELECTED_WORKSPACE = "com.oblezo.key_selected_workspace";
    private static final String KEY_HOST_NAME = "com.oblezo.key_host_name";

    private static final int AVATAR_MAX_SIZE = 1024;

    private final KeyValueStore keyValueStore;
    private final ProfileRepository profileRepository;
    private final SessionRepository sessionRepository;
    private final AuthRepository authRepository;
    private final ErrorCallback errorCallback;
    private final TokenProvider tokenProvider;
    private final PasswordRequiredValidationRule passwordRequiredRule;

    public ProfileInteractor(KeyValueStore keyValueStore, ProfileRepository profileRepository,
                             SessionRepository sessionRepository, AuthRepository authRepository,
                             ErrorCallback errorCallback, TokenProvider tokenProvider,
                             PasswordRequiredValidationRule passwordRequiredRule) {
        this.keyValueStore = keyValueStore;
        this.profileRepository = profileRepository;
        this.sessionRepository = sessionRepository;
        this.authRepository = authRepository;
        this.errorCallback = errorCallback;
        this.tokenProvider = tokenProvider;
        this.passwordRequiredRule = passwordRequiredRule;
    }

    // ---- Sign-in ----

    /**
     * Signs in: POST /login (password encrypted, is_crypted), GET /oauth/authorize for the code, POST /oauth/token;
     * keeps the token and the login. A device-limit refusal leaves the code for {@link #getAccessToken()}.
     */
    public b_2 authenticate(String login, String password, DeviceInfo deviceInfo) {
        return b_2.of(Single.fromCallable(() -> encrypt(password))
                .flatMap(encrypted -> authRepository.authenticate(login, encrypted, deviceInfo))
                .flatMap(cookie -> authRepository.fetchAuthorizationCode(cookie)
                        .doOnSuccess(code -> {
                            keyValueStore.putString(KEY_AUTHORIZATION_CODE, code);
                            // the device-limit flow (SessionInteractor) needs the login even when the token is refused
                            keyValueStore.putObject(KEY_LOGIN, login);
                        })
                        .flatMap(code -> authRepository.requestAuthorizationToken(code, cookie, deviceInfo)))
                .doOnSuccess(token -> {
                    keyValueStore.putObject(KEY_LOGIN, login);
                    tokenProvider.setToken(token);
                })
                .ignoreElement());
    }

    /** The server keeps no device registry (account.DefaultAccountService is a no-op too): the token's device id is the device. */
    public b_2 registerDevice(DeviceInfo deviceInfo) {
        return b_2.g();
    }

    /** Signs in with the token a magic link gave, on the workspace of the link's host. */
    public b_2 authorize(AuthorizationToken token, String hostUrl) {
        return b_2.s(() -> {
            keyValueStore.putObject(KEY_SELECTED_WORKSPACE, new Team(Uri.parse(hostUrl).getHost(), hostUrl, null, null));
            tokenProvider.setToken(token);
        });
    }

    /** After a sign-in with login and password: the next session start loads the new user's data afresh. */
    public b_2 prepareSession() {
        return b_2.s(() -> {
            setSyncPending(true);
            keyValueStore.removeValue(KEY_PROFILE);
        });
    }

    /** The authorization code of the last sign-in (the device-limit flow sends it for an e-mailed code). */
    public String getAccessToken() {
        return keyValueStore.getString(KEY_AUTHORIZATION_CODE);
    }

    public boolean isTokenMissing() {
        return tokenProvider.getToken() == null;
    }

    public boolean hasLogin() {
        return keyValueStore.contains(KEY_LOGIN);
    }

    public boolean isLoggedIn() {
        return !isTokenMissing() && hasLogin();
    }

    /** No user is signed in: nothing (such as the push token) is to be sent for one. */
    public boolean isRestricted() {
        return isTokenMissing();
    }

    public boolean isSyncPending() {
        Boolean pending = keyValueStore.getObject(KEY_SYNC_PENDING, Boolean.class);
        return pending != null && pending;
    }

    public void setSyncPending(boolean pending) {
        keyValueStore.putObject(KEY_SYNC_PENDING, pending);
    }

    /** The pending sync of a new sign-in is handled (the session start has loaded the new user's profile). */
    public void clearSession() {
        keyValueStore.removeValue(KEY_SYNC_PENDING);
    }

    // ---- Push prompt ----

    /** Whether the prompt about turning push notifications off is still to be shown. */
    public boolean isEnabled() {
        Boolean enabled = keyValueStore.getObject(KEY_PUSH_PROMPT, Boolean.class);
        return enabled == null || enabled;
    }

    public void setPushEnabled(Boolean enabled) {
        keyValueStore.putObject(KEY_PUSH_PROMPT, enabled);
    }

    // ---- Profile ----

    /** GET /v3/user/profile; keeps the profile for the screens (and the first name for the card texts). */
    public b_2 loadProfile() {
        return b_2.of(profileRepository.getProfile()
                .firstOrError()
                .doOnSuccess(profile -> keyValueStore.putObject(KEY_PROFILE, profile))
                .doOnError(errorCallback::accept)
                .ignoreElement());
    }

    /** The profile screen's pull-to-refresh calls the reload under this name. */
    public b_2 logout() {
        return loadProfile();
    }

    public Profile getProfile() {
        return keyValueStore.getObject(KEY_PROFILE, Profile.class);
    }

    public n_2<Maybe<Profile>> observeProfile() {
        return keyValueStore.observeObject(KEY_PROFILE, Profile.class);
    }

    public String getEmail() {
        Profile profile = getProfile();
        if (profile != null && !profile.getEmail().isEmpty()) {
            return profile.getEmail();
        }
        String login = keyValueStore.getObject(KEY_LOGIN, String.class);
        return login != null ? login : "";
    }

    /** The host of the workspace the user is signed in to. */
    public String getDefaultHost() {
        String host = keyValueStore.getObject(KEY_HOST_NAME, String.class);
        return host != null ? host : "";
    }

    /** Uploads the picked image as the avatar (POST /v3/resources/upload, PATCH /v3/user/profile), then reloads the profile. */
    public b_2 uploadImage(Uri uri, Context context) {
        return b_2.of(Single.fromCallable(() -> encodeImage(uri, context))
                .flatMap(base64 -> profileRepository.uploadAvatar(base64).firstOrError())
                .flatMapCompletable(this::updateAvatar)
                .andThen(loadProfile()));
    }

    /** Removes the avatar (the profile screen's "delete photo" calls it under this name), then reloads the profile. */
    public b_2 syncStatus() {
        return b_2.of(updateAvatar(null).andThen(loadProfile()));
    }

    private Completable updateAvatar(String avatar) {
        return Completable.defer(() -> {
            Profile profile = getProfile();
            if (profile == null) {
                profile = new Profile();
            }
            // Only the names and the avatar are sent (RequestUpdateProfile); the reload brings back the rest.
            // No avatar (the photo deleted) is sent as the default picture.
            return profileRepository.updateProfile(ProfileKt.updateAvatar(profile, avatar));
        });
    }

    /** PUT /v3/user/password, the passwords encrypted; the current one must be given and the new one confirmed. */
    public b_2 changePassword(String currentPassword, String newPassword, String confirmPassword) {
        return b_2.of(Completable.defer(() -> {
            if (passwordRequiredRule.validate(currentPassword) != null) {
                return Completable.error(new EmptyCurrentPasswordException());
            }
            if (newPassword == null || newPassword.isEmpty()) {
                return Completable.error(new PasswordError2(PasswordError2.PasswordErrorType.NEW_PSWRD));
            }
            if (!newPassword.equals(confirmPassword)) {
                return Completable.error(new PasswordMismatchException());
            }
            return profileRepository.changePassword(encrypt(currentPassword), encrypt(newPassword));
        }));
    }

    /** Forgets the signed-in user: the token, the profile and the cached data of the database. */
    public b_2 clearProfile() {
        return b_2.s(() -> {
            tokenProvider.setToken(null);
            keyValueStore.removeValue(KEY_PROFILE);
            profileRepository.clearCache();
        });
    }

    /** Resets the flags of the session (pending sync, push prompt, last authorization code). */
    public b_2 resetProfileState() {
        return b_2.s(() -> {
            keyValueStore.removeValue(KEY_SYNC_PENDING);
            keyValueStore.removeValue(KEY_PUSH_PROMPT);
            keyValueStore.removeValue(KEY_AUTHORIZATION_CODE);
        });
    }

    // ---- Login sessions (devices) ----

    /** The session of this device (GET /v3/sessions/list filtered by the token's device id). */
    public t_2<LoginSession> getCurrentSession() {
        return sessionRepository.getSessions();
    }

    /** A page of the user's sessions, from offset, at most limit of them. */
    public t_2<SessionPageHolder> getSessions(int offset, int limit, SortFilter sortFilter) {
        return sessionRepository.getSessionPage(offset, limit, sortFilter);
    }

    /** Ends the sessions of one device (PATCH /v3/sessions/clear/{device_id}). */
    public b_2 deleteSession(String sessionId) {
        return b_2.of(sessionRepository.dropSession(sessionId));
    }

    // ---- Helpers ----

    /** The server takes passwords AES-encrypted (is_crypted: true). */
    private static String encrypt(String password) throws Exception {
        return AesCipher.Companion.encrypt(password);
    }

    /** The picked image, scaled down to at most AVATAR_MAX_SIZE, as base64 of a JPEG. */
    private static String encodeImage(Uri uri, Context context) throws IOException {
        Bitmap bitmap;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new IOException("Cannot open " + uri);
            }
            bitmap = BitmapFactory.decodeStream(input);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (largest > AVATAR_MAX_SIZE) {
            float scale = (float) AVATAR_MAX_SIZE / largest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
