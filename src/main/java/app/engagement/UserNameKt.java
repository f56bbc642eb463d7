/*
 * Reads the stored user profile from the key-value store and returns its first name, or an empty
 * string when there is no profile or no first name.
 */
package app.engagement;

import app.prefs.KeyValueStore;

import com.oblezo.domain.entity.Profile;

import xl.k_2;

public final class UserNameKt {
    static {
        new UserNameKt();
    }

    private UserNameKt() {}

    public static final String getUserFirstName(final KeyValueStore keyValueStore) {
        k_2.g(keyValueStore, "keyValueStore");

        final Profile profile = keyValueStore.getObject("com.oblezo.key_user_profile", Profile.class);

        if (profile != null) {
            final String userName = profile.getFirstName();
            if (userName != null) {
                return userName;
            }
        }

        return "";
    }
}
