/*
 * Contract for the user's profile: reading and updating it, changing the password, uploading an
 * avatar image given as base64, and clearing locally cached data.
 */
package profile.repository;

import com.oblezo.domain.entity.Profile;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ProfileRepository {
   
    Completable changePassword(String currentPassword, String newPassword);

    void clearCache();

    Observable<Profile> getProfile();

    Completable updateProfile(Profile profile);

    Observable<String> uploadAvatar(String imageBase64);
}
