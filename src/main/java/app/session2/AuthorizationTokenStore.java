/*
 * Declares reading a cached auth code, observing the AuthorizationToken as LiveData, and saving a
 * new token.
 */
package app.session2;

import androidx.lifecycle.LiveData;

import com.oblezo.domain.entity.auth.AuthorizationToken;

public interface AuthorizationTokenStore {
    String getCachedAuthCode();

    LiveData<AuthorizationToken> observeToken();

    void saveToken(AuthorizationToken authorizationToken);
}
