/*
 * Declares one request taking client id, code and code verifier, yielding an AuthorizationToken.
 */
package app.engagement;

import com.oblezo.domain.entity.auth.AuthorizationToken;

import ik.t_2;

public interface AuthTokenRepository {
    t_2<AuthorizationToken> requestAuthorizationToken(final String clientId, final String code, final String codeVerifier);
}
