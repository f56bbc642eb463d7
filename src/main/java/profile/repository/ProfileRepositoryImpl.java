/*
 * Implements the profile repository over the remote API, using Gson for error bodies and the local
 * database only to clear the cache. Reads map the profile response into a domain Profile with
 * defaults for missing fields; writes send request objects and return Rx streams. Password changes
 * turn HTTP errors into typed failures: a 400 body is parsed for the server's message about the
 * current password and mapped to a password error kind, while a 401 becomes a general unknown
 * error.
 */
package profile.repository;

import app.common.MediaUrlResolver;
import unauthorized.ErrorType;
import app.network.ApiService;

import com.oblezo.data.api.requests.RequestChangePassword;
import com.oblezo.data.api.requests.RequestUpdateProfile;
import com.oblezo.data.api.requests.RequestUploadFile;
import com.oblezo.data.api.responses.ResponseProfile;
import com.oblezo.data.api.responses.ResponseUploadFile;
import com.oblezo.data.api.responses.password.ChangePasswordError;
import com.oblezo.data.api.responses.password.PasswordError;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.Profile;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;

public final class ProfileRepositoryImpl implements ProfileRepository {
    private final ApiService api;
    private final Gson gson;
    private final SkillcupDatabase database;


    /**
     * Builds a Profile from the response's data item: a null position, location or department
     * becomes an empty string, and the image is passed to MediaUrlResolver. Names, email, phone,
     * groups and roles are copied as received, without defaults.
     */
    private static final Profile toProfile(ResponseProfile response) {
        String positionValue;
        String locationValue;
        String departmentValue;
        String avatar;
        Intrinsics.checkNotNullParameter(response, "profileResponseData");
        ResponseProfile.ResponseProfileItem data = response.getData();
        String firstName = data.getFirstname();
        String middleName = data.getMiddlename();
        String lastName = data.getLastname();
        String email = data.getEmail();
        String phone = data.getPhone();
        String position = data.getPosition();
        String empty = "";
        if (position == null) {
            positionValue = empty;
        } else {
            positionValue = position;
        }
        String location = data.getLocation();
        if (location == null) {
            locationValue = empty;
        } else {
            locationValue = location;
        }
        String department = data.getDepartment();
        if (department == null) {
            departmentValue = empty;
        } else {
            departmentValue = department;
        }
        String resolveKnownExtensionUrl = MediaUrlResolver.resolveKnownExtensionUrl(data.getImage());
        // A null from the resolver falls back to the fixed default picture, so the avatar is never
        // null.
        if (resolveKnownExtensionUrl == null) {
            avatar = "https://media.example/static/img/users/default.jpg";
        } else {
            avatar = resolveKnownExtensionUrl;
        }
        // mask 512 lets the tenth argument take its Kotlin default value
        Profile profile = new Profile(firstName, middleName, lastName, email, phone, positionValue, locationValue, departmentValue, avatar, false, data.getGroups(), data.getRoles());
        return profile;
    }

    /**
     * Reduces an upload response to the link it reports.
     */
    private static final String toAvatarLink(ResponseUploadFile response) {
        Intrinsics.checkNotNullParameter(response, "it");
        return response.getLink();
    }

    public ProfileRepositoryImpl(ApiService api2, Gson gson2, SkillcupDatabase db) {
        Intrinsics.checkNotNullParameter(api2, "api");
        Intrinsics.checkNotNullParameter(gson2, "gson");
        Intrinsics.checkNotNullParameter(db, "db");
        this.api = api2;
        this.gson = gson2;
        this.database = db;
    }

    /**
     * Each profile response is mapped through toProfile and the result converted to an Observable;
     * API errors pass through unchanged.
     */
    @Override
    public Observable<Profile> getProfile() {
        Observable<Profile> map = this.api.getProfile().map(profileResponse -> toProfile(profileResponse)).toObservable();
        Intrinsics.checkNotNullExpressionValue(map, "api.profile\n            …          }\n            }");
        return map;
    }

    /**
     * Deletes the rows of every table in the local database, not only profile data.
     */
    @Override
    public void clearCache() {
        this.database.clearAllTables();
    }

    /**
     * Sends both passwords to the API; any failure is routed through handleChangePasswordError so
     * callers see typed password errors where the server explains the rejection.
     */
    @Override
    public Completable changePassword(String currentPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        // mask 4 lets the third argument take its Kotlin default value
        Completable onErrorResumeNext = this.api.changePassword(new RequestChangePassword(currentPassword, newPassword, true)).onErrorResumeNext(error -> handleChangePasswordError(this, error));
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "api.changePassword(\n    …          }\n            }");
        return onErrorResumeNext;
    }

    /**
     * Only an HttpException is parsed; any other error, such as a network failure, is re-emitted
     * unchanged.
     */
    private static final CompletableSource handleChangePasswordError(ProfileRepositoryImpl repository, Throwable error) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        return error instanceof HttpException ? repository.parseHttpError((HttpException) error) : Completable.error(error);
    }

    /**
     * Chooses the error to emit by status code, starting from the original HttpException, which is
     * kept for any code other than 400 or 401; a 500, for example, reaches the caller as the
     * HttpException itself. A 401 becomes ErrorType UNKNOWN.
     */
    private final Completable parseHttpError(HttpException error) throws IOException {
        Throwable exception = error;
        int code = error.code();
        if (code != 400) {
            if (code == 401) {
                exception = new ErrorType(ErrorType.Type.UNKNOWN);
            }
        } else {
            // A 400 with no response or no error body becomes PasswordError2 UNKNOWN.
            Response response = error.response();
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            if (errorBody != null) {
                try {
                    // Reading the body consumes it, and an IOException from that read propagates
                    // out of this method; malformed JSON is caught below and becomes UNKNOWN.
                    ChangePasswordError fromJson = this.gson.fromJson(errorBody.string(), ChangePasswordError.class);
                    PasswordError errors = fromJson.getErrors();
                    // Only the current field of errors is examined; if errors or that field is
                    // null, the original HttpException is kept.
                    if ((errors != null ? errors.getCurrentError() : null) != null) {
                        PasswordError errors2 = fromJson.getErrors();
                        Intrinsics.checkNotNull(errors2);
                        String currentError = errors2.getCurrentError();
                        if (currentError != null) {
                            // server validation messages mapped to failure reasons
                            switch (currentError) {
                                case "New password can't be empty":
                                    exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.NEW_PSWRD);
                                    break;
                                // For example, a body whose current error reads "Old password does
                                // not match" yields PasswordError2 OLD_PSWRD.
                                case "Old password does not match":
                                    exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.OLD_PSWRD);
                                    break;
                                case "Password can't be less than 6 symbols long":
                                    exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.LESS6);
                                    break;
                                case "Password can't be less than 8 symbols long":
                                    exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.LESS8);
                                    break;
                                // Any message not listed maps to UNKNOWN; the match is exact, so a
                                // server message with different wording or case lands here.
                                default:
                                    exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.UNKNOWN);
                                    break;
                            }
                        } else {
                            exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.UNKNOWN);
                        }
                    }
                } catch (JsonParseException e) {
                    exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.UNKNOWN);
                }
            } else {
                exception = new app.password.PasswordError2(app.password.PasswordError2.PasswordErrorType.UNKNOWN);
            }
        }
        // Whichever exception was chosen is wrapped in a failed Completable, which replaces the
        // original error in the stream.
        Completable error2 = Completable.error(exception);
        Intrinsics.checkNotNullExpressionValue(error2, "error(it)");
        return error2;
    }

    /**
     * Sends the base64 image tagged with the jpg extension and emits the link from the upload
     * response.
     */
    @Override
    public Observable<String> uploadAvatar(String imageBase64) {
        Intrinsics.checkNotNullParameter(imageBase64, "imageBase64");
        Observable<String> map = this.api.uploadFile(new RequestUploadFile(imageBase64, "jpg")).map(file -> toAvatarLink(file)).toObservable();
        Intrinsics.checkNotNullExpressionValue(map, "api.uploadUserAvatar(\n  …         .map { it.link }");
        return map;
    }

    /**
     * Sends only the first, middle and last names and the avatar, so other Profile fields are not
     * updated; the call's result is returned without error mapping.
     */
    @Override
    public Completable updateProfile(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Completable updateProfile = this.api.updateProfile(new RequestUpdateProfile(profile.getFirstName(), profile.getMiddleName(), profile.getLastName(), profile.getAvatar()));
        Intrinsics.checkNotNullExpressionValue(updateProfile, "api.updateProfile(\n     …r\n            )\n        )");
        return updateProfile;
    }
}
